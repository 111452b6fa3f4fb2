/*
 * Animator listener that writes each animated value into a TextView as text; for example, an
 * Integer value of 250 shows as 250. The activity argument is not kept.
 */
package app.spin.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.zenmeto.tiktokdownloader.spin.SpinActivity;

public class ValueTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public ValueTextUpdater(SpinActivity activity, TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        textView.setText(animation.getAnimatedValue().toString());
    }
}
