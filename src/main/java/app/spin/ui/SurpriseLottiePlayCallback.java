/*
 * Wraps a Lottie view as a YoYo animator callback, whose call method starts that animation
 * whenever YoYo fires the hook it was attached to.
 */
package app.spin.ui;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.YoYo;

public final class SurpriseLottiePlayCallback implements YoYo.AnimatorCallback {
    public final LottieAnimationView animation;

    public SurpriseLottiePlayCallback(LottieAnimationView animation) {
        this.animation = animation;
    }

    @Override
    public final void call(Animator it) {
        animation.playAnimation();
    }
}
