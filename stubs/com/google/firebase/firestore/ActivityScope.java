// Part of the stand-in for the Firestore SDK: removes an activity-scoped listener on onStop.
package com.google.firebase.firestore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class ActivityScope implements Application.ActivityLifecycleCallbacks {
    private final Activity activity;
    private final ListenerRegistration registration;

    ActivityScope(Activity activity, ListenerRegistration registration) {
        this.activity = activity;
        this.registration = registration;
    }

    @Override
    public void onActivityStopped(Activity stopped) {
        if (stopped == activity) {
            registration.remove();
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
