/*
 * Handles each Firestore query result for a list of apps. It rebuilds the shared list so that it
 * holds only apps whose package lookup on the device fails, then mirrors that list into
 * MediaUtils.appList. It passes the stored "app_frequency" value plus one to App.setAppFrequency.
 * When the remote config enables frequency and the stored counter reaches a randomly raised
 * threshold, it resets the counter and posts a ShowMoreAppsTask for the activity two seconds
 * later. An error skips all of this.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.model.AppsModel;

import app.util.MediaUtils;

import java.util.ArrayList;
import java.util.Random;

public final class AppsLoadListener implements EventListener<QuerySnapshot> {
    public final MainActivity activity;
    /**
     * Raw list supplied by the caller; every successful event clears and refills it, so anyone
     * holding the list sees the latest result.
     */
    public final ArrayList apps;

    public AppsLoadListener(final MainActivity activity, final ArrayList apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public final void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException error) {
        // On error nothing changes: the list, MediaUtils.appList and the counter keep their
        // previous values.
        if (error == null) {
            this.apps.clear();
            for (DocumentSnapshot document : snapshot.getDocuments()) {
                try {
                    AppsModel model = document.toObject(AppsModel.class);
                    if (model != null) {
                        String packageName = model.getPackageName();
                        boolean installed = true;
                        try {
                            // getPackageInfo throws when no package of that name is installed; any
                            // exception here counts as not installed.
                            this.activity.getPackageManager().getPackageInfo(packageName, 0);
                        } catch (Exception e) {
                            installed = false;
                        }
                        // only apps that are not installed yet are listed
                        if (!installed) {
                            this.apps.add(model);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // MediaUtils.appList is a separate list that receives the filtered entries, so it
            // keeps them until the next successful event.
            MediaUtils.appList.clear();
            MediaUtils.appList.addAll(this.apps);
            Context context = App.appContext;
            App.setAppFrequency(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("app_frequency", 0) + 1);
            if (!App.getAdConfig().frequencyEnabled) {
                return;
            }
            Context appContext = App.appContext;
            // The threshold is frequencyCount plus 0 to 4. With frequencyCount = 3, the popup needs between 3 and 7 loads,
            // and the counter returns to 0 once it is shown.
            if (appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE).getInt("app_frequency", 0)
                    < new Random().nextInt(5) + App.getAdConfig().frequencyCount) {
                return;
            }
            // Handler() with no argument binds to the calling thread's Looper, so this code must
            // run on a thread that has one, such as the main thread.
            App.setAppFrequency(0);
            new Handler().postDelayed(new ShowMoreAppsTask(this.activity), 2000L);
        }
    }
}
