/*
 * Draws a player's quick-seek hint: three triangle icons that light up in a repeating wave, next
 * to a label showing the seek amount in seconds. Five SeekCycleAnimator steps each animate from 0
 * to 1, set baseline icon alphas when they start, and start the next step when they end, with step
 * 5 starting step 1 again. setCycleDuration splits one wave across the five steps, and setForward,
 * setSeconds and setIcon push values into the inflated children.
 */
package com.zenmeto.tiktokdownloader.player.youtube.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Consumer;

import com.zenmeto.tiktokdownloader.R;

public final class SecondsView extends ConstraintLayout {

  // Five chained steps that fade the three triangle icons in and out, looping back to the first.
  public final ValueAnimator stepAnimator1;
  public final ValueAnimator stepAnimator2;
  public final ValueAnimator stepAnimator3;
  public final ValueAnimator stepAnimator4;
  public final ValueAnimator stepAnimator5;

  /**
   * Length of one full wave in milliseconds; each step gets a fifth of it, so the default gives
   * 150 ms steps. Assigning the field directly leaves the step durations alone; only
   * setCycleDuration changes them.
   */
  public long cycleDuration = 750;
  public int seconds = 0;
  public int icon = R.drawable.ic_play_triangle;
  public boolean forward = true;

  public SecondsView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Attaches the inflated layout to this view, so the icon, container and text ids looked up
    // below resolve against its children.
    LayoutInflater.from(context).inflate(R.layout.yt_seconds_view, this, true);

    // Step 1 starts with every icon hidden and fades the first icon in.
    stepAnimator1 =
            new SeekCycleAnimator(new Runnable() {
              @Override public void run() {
                findViewById(R.id.icon_1).setAlpha(0f);
                findViewById(R.id.icon_2).setAlpha(0f);
                findViewById(R.id.icon_3).setAlpha(0f);
              }
            }, new Consumer<Float>() {
              @Override public void accept(Float alpha) {
                findViewById(R.id.icon_1).setAlpha(alpha);
              }
            }, new Runnable() {
              @Override public void run() {
                stepAnimator2.start();
              }
            });

    // Step 2 holds the first icon fully visible while the second fades in.
    stepAnimator2 =
            new SeekCycleAnimator(new Runnable() {
              @Override public void run() {
                findViewById(R.id.icon_1).setAlpha(1f);
                findViewById(R.id.icon_2).setAlpha(0f);
                findViewById(R.id.icon_3).setAlpha(0f);
              }
            }, new Consumer<Float>() {
              @Override public void accept(Float alpha) {
                findViewById(R.id.icon_2).setAlpha(alpha);
              }
            }, new Runnable() {
              @Override public void run() {
                stepAnimator3.start();
              }
            });

    // Step 3 fades the third icon in while the first fades out.
    stepAnimator3 =
            new SeekCycleAnimator(new Runnable() {
              @Override public void run() {
                findViewById(R.id.icon_1).setAlpha(1f);
                findViewById(R.id.icon_2).setAlpha(1f);
                findViewById(R.id.icon_3).setAlpha(0f);
              }
            }, new Consumer<Float>() {
              @Override public void accept(Float alpha) {
                // Reads the third icon's alpha before the next line updates it, so the first
                // icon's fade trails by one frame; step 4's start action then forces it to 0.
                findViewById(R.id.icon_1).setAlpha(1f - findViewById(R.id.icon_3).getAlpha());
                findViewById(R.id.icon_3).setAlpha(alpha);
              }
            }, new Runnable() {
              @Override public void run() {
                stepAnimator4.start();
              }
            });

    // Step 4 fades the second icon out and leaves the third visible.
    stepAnimator4 =
            new SeekCycleAnimator(new Runnable() {
              @Override public void run() {
                findViewById(R.id.icon_1).setAlpha(0f);
                findViewById(R.id.icon_2).setAlpha(1f);
                findViewById(R.id.icon_3).setAlpha(1f);
              }
            }, new Consumer<Float>() {
              @Override public void accept(Float alpha) {
                findViewById(R.id.icon_2).setAlpha(1 - alpha);
              }
            }, new Runnable() {
              @Override public void run() {
                stepAnimator5.start();
              }
            });

    // Step 5 fades the third icon out, then starts step 1 to close the loop.
    stepAnimator5 =
            new SeekCycleAnimator(new Runnable() {
              @Override public void run() {
                findViewById(R.id.icon_1).setAlpha(0f);
                findViewById(R.id.icon_2).setAlpha(0f);
                findViewById(R.id.icon_3).setAlpha(1f);
              }
            }, new Consumer<Float>() {
              @Override public void accept(Float alpha) {
                findViewById(R.id.icon_3).setAlpha(1f - alpha);
              }
            }, new Runnable() {
              @Override public void run() {
                stepAnimator1.start();
              }
            });
  }

  /**
   * Rotating the shared container by 180 degrees points all three triangles backward; 0 restores
   * forward.
   */
  public final void setForward(boolean forward) {
    int rotationDegree = forward ? 0 : 180;
    findViewById(R.id.triangle_container).setRotation(rotationDegree);
    this.forward = forward;
  }

  /**
   * Cancels each step animator, then makes all three icons transparent wherever the wave was.
   */
  public final void resetAnimations() {
    stepAnimator1.cancel();
    stepAnimator2.cancel();
    stepAnimator3.cancel();
    stepAnimator4.cancel();
    stepAnimator5.cancel();

    findViewById(R.id.icon_1).setAlpha(0f);
    findViewById(R.id.icon_2).setAlpha(0f);
    findViewById(R.id.icon_3).setAlpha(0f);
  }

  public final long getCycleDuration() {
    return cycleDuration;
  }

  public final void setCycleDuration(long cycleDuration) {
    // Integer division spreads the wave over five steps: 1000 gives 200 ms each, while 752 gives
    // 150 ms each and drops the 2 ms remainder, though the full 752 is stored below.
    final long cycleMillis = cycleDuration / 5;

    stepAnimator1.setDuration(cycleMillis);
    stepAnimator2.setDuration(cycleMillis);
    stepAnimator3.setDuration(cycleMillis);
    stepAnimator4.setDuration(cycleMillis);
    stepAnimator5.setDuration(cycleMillis);

    this.cycleDuration = cycleDuration;
  }

  public final int getSeconds() {
    return seconds;
  }

  public final void setSeconds(int seconds) {
    // Passes seconds both as the plural quantity and as the format argument, so the resource can
    // word 1 and 10 differently.
    getTextView().setText(
            getContext().getResources()
                    .getQuantityString(R.plurals.quick_seek_x_second, seconds, seconds)
    );
    this.seconds = seconds;
  }

  public final int getIcon() {
    return icon;
  }

  public final void setIcon(int icon) {
    // Only positive values are applied as images; for 0 or less the icons keep what they show, yet
    // the value is still stored below and returned by getIcon.
    if (icon > 0) {
      //noinspection ConstantConditions
      ((ImageView) findViewById(R.id.icon_1)).setImageResource(icon);
      //noinspection ConstantConditions
      ((ImageView) findViewById(R.id.icon_2)).setImageResource(icon);
      //noinspection ConstantConditions
      ((ImageView) findViewById(R.id.icon_3)).setImageResource(icon);
    }

    this.icon = icon;
  }

  public final TextView getTextView() {
    //noinspection ConstantConditions
    return findViewById(R.id.tv_seconds);
  }

  /**
   * One wave step that animates a float from 0 to 1, forwards each frame to updateAction, and runs
   * startAction on start and endAction on end. It is an inner class because getCycleDuration reads
   * the enclosing view; during construction that still holds the 750 default, so steps run at 150
   * ms until setCycleDuration is called.
   */
  public final class SeekCycleAnimator extends ValueAnimator {
    public SeekCycleAnimator(
            final Runnable startAction,
            final Consumer<Float> updateAction,
            final Runnable endAction
    ) {
      setDuration(getCycleDuration() / 5);
      setFloatValues(0f, 1f);
      addUpdateListener(new AnimatorUpdateListener() {
        @Override public void onAnimationUpdate(ValueAnimator animation) {
          updateAction.accept((Float) animation.getAnimatedValue());
        }
      });
      addListener(new AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {startAction.run();}
        @Override public void onAnimationEnd(Animator animation) {endAction.run();}
        @Override public void onAnimationCancel(Animator animation) {}
        @Override public void onAnimationRepeat(Animator animation) {}
      });
    }
  }
}
