package app.spin.ui;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.YoYo;

public final class PointLottieStopCallback implements YoYo.AnimatorCallback {
    public final LottieAnimationView animation;

    public PointLottieStopCallback(LottieAnimationView animation) {
        this.animation = animation;
    }

    @Override
    public final void call(Animator it) {
        animation.playAnimation();
    }
}
