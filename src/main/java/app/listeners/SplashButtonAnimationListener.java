/*
 * View-animation listener for the splash screen's button block. When that animation ends it shows
 * the button and clears the finished animation. It then starts the logo animation and pauses the
 * logo once the logo's animator ends.
 */
package app.listeners;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;

import com.zenmeto.tiktokdownloader.activity.SplashActivity;

public class SplashButtonAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;

    public SplashButtonAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * When the view animation ends, the button becomes visible and its animation is cleared.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.lvButtonView.setVisibility(View.VISIBLE);
        // clearAnimation detaches the finished Animation so it is not applied again to the now
        // visible view.
        this.activity.lvButtonView.clearAnimation();
        this.activity.logoAnimationView.playAnimation();
        // This listener is added after playAnimation() is called on logoAnimationView. When that
        // animator ends, pauseAnimation() is called on the same view.
        this.activity.logoAnimationView.addAnimatorListener(new Animator.AnimatorListener() {

            // Only the end event is used; start, repeat and cancel do nothing.
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                SplashButtonAnimationListener.this.activity.logoAnimationView.pauseAnimation();
            }

            public void onAnimationCancel(Animator animation) {
            }
        });
    }
}
