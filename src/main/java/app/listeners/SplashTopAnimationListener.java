/*
 * Drives the splash sequence after the top panel slides in. It shows that panel, pauses the logo
 * animation and restarts a typewriter effect that types out the app name. A 3000 ms view animator
 * on the name view then runs an end action that slides in the middle, bottom and button panels
 * over 1000 ms each. Each panel gets its own listener to run when its animation ends.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.activity.SplashActivity;
import com.zenmeto.tiktokdownloader.utils.TypeWriter;

public class SplashTopAnimationListener implements Animation.AnimationListener {

    public final SplashActivity activity;

    public SplashTopAnimationListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.lvTopView.clearAnimation();
        this.activity.lvTopView.setVisibility(View.VISIBLE);
        this.activity.logoAnimationView.pauseAnimation();
        this.activity.nameView.setVisibility(View.VISIBLE);
        SplashActivity splashActivity = this.activity;
        // restart the typing effect with the app name
        TypeWriter nameView = splashActivity.nameView;
        nameView.fullText = splashActivity.getString(R.string.txt_tiktok_downloader);
        // Resetting index and text, and removing any pending characterAdder before posting it
        // again, restarts typing from the first character instead of leaving two typing callbacks
        // queued.
        nameView.index = 0;
        nameView.setText("");
        nameView.handler.removeCallbacks(nameView.characterAdder);
        nameView.handler.postDelayed(nameView.characterAdder, nameView.delay);
        // The animator is used for its end action, which starts the remaining three panel
        // animations once the 3000 ms duration ends.
        this.activity.nameView.animate().setDuration(3000L).withEndAction(new Runnable(){

            @Override
            public void run() {
                SplashTopAnimationListener.this.activity.nameView.clearAnimation();
                SplashActivity middleActivity = SplashTopAnimationListener.this.activity;
                // Type 1 is Animation.RELATIVE_TO_SELF, so the middle panel starts one of its own
                // widths to the right (fromX 1.0) and slides into place.
                Animation middleAnimation = new TranslateAnimation(1, 1.0F, 1, 0.0F, 1, 0.0F, 1, 0.0F);
                middleAnimation.setDuration(1000L);
                // Fill-after holds the panel at its end position until its listener clears the
                // animation and sets it visible.
                middleAnimation.setFillAfter(true);
                middleAnimation.setFillEnabled(true);
                middleActivity.lvMiddleView.startAnimation(middleAnimation);
                middleAnimation.setAnimationListener(new SplashMiddleAnimationListener(middleActivity));
                SplashActivity bottomActivity = SplashTopAnimationListener.this.activity;
                // The bottom panel enters from one of its own widths to the left (fromX -1.0).
                Animation bottomAnimation = new TranslateAnimation(1, -1.0F, 1, 0.0F, 1, 0.0F, 1, 0.0F);
                bottomAnimation.setDuration(1000L);
                bottomAnimation.setFillAfter(true);
                bottomAnimation.setFillEnabled(true);
                bottomActivity.lvBottomView.startAnimation(bottomAnimation);
                bottomAnimation.setAnimationListener(new SplashBottomAnimationListener(bottomActivity));
                SplashActivity buttonActivity = SplashTopAnimationListener.this.activity;
                // The button panel rises from one of its own heights below (fromY 1.0).
                Animation buttonAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
                buttonAnimation.setDuration(1000L);
                buttonAnimation.setFillAfter(true);
                buttonAnimation.setFillEnabled(true);
                buttonActivity.lvButtonView.startAnimation(buttonAnimation);
                buttonAnimation.setAnimationListener(new SplashButtonAnimationListener(buttonActivity));
            }
        }).start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
