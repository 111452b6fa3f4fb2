/*
 * When the middle panel's slide-in ends, removes its animation and marks it visible. It runs
 * separately from the bottom panel's listener, although both animations start together and last
 * 1000 ms each.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.zenmeto.tiktokdownloader.activity.SplashActivity;

public class SplashMiddleAnimationListener implements Animation.AnimationListener {

    public final SplashActivity activity;

    public SplashMiddleAnimationListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.lvMiddleView.clearAnimation();
        this.activity.lvMiddleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
