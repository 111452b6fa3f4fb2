/*
 * Draws equal pie slices from a list of items and spins the whole view with its
 * ViewPropertyAnimator. In onDraw, slice i covers the arc centred at i times the sweep, measured
 * clockwise from the top. rotateTo therefore turns the view by the negative of that angle, plus
 * whole turns, to bring slice i under the top. isRunning is shared between rotateTo and the end
 * listener, so only one spin runs at a time. The listener gets the index only after the animation
 * ends.
 */
package com.zenmeto.tiktokdownloader.spin.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.media.item.WheelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel face: one slice per item, labelled with the item's name. Slice 0 is centred at the
 * top at rotation 0, and the slices follow clockwise.
 */
public class PielView extends View {
    /**
     * Slice i takes colour i mod 4, so with more than four slices the colours repeat in the same
     * order.
     */
    public static final int[] SLICE_COLORS = {0xFFFE2C55, 0xFF25F4EE, 0xFFFFC107, 0xFF7C4DFF};

    public interface PieRotateListener {
        void rotateDone(int index);
    }

    public List<WheelItem> items = new ArrayList<>();
    /**
     * Sets both the number of whole turns in a spin and its length: each turn adds 1000 ms to a
     * base of 900 ms.
     */
    public int roundOfNumber = 4;
    /**
     * Set when a spin starts and cleared only in onAnimationEnd. While it is true, rotateTo
     * returns at once.
     */
    public boolean isRunning = false;
    public PieRotateListener pieRotateListener;

    public final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public PielView(Context context) {
        this(context, null);
    }

    public PielView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setData(List<WheelItem> items) {
        this.items = items;
        invalidate();
    }

    public void setRound(int round) {
        this.roundOfNumber = round;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        // The circle fits the shorter side and is centred. The label size scales with it, at one
        // seventh of the radius.
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        textPaint.setTextSize(radius / 7f);

        // Example: 4 items give a sweep of 90. Slice 0 starts at -135, so it is centred at -90,
        // the top. Slice 1 starts at -45 and is centred at 0, the right-hand side, so the slices
        // run clockwise.
        float sweep = 360f / items.size();
        for (int i = 0; i < items.size(); i++) {
            // Canvas angles start at 3 o'clock; -90 puts the centre of slice 0 at the top.
            float start = -90f - sweep / 2f + i * sweep;
            slicePaint.setColor(SLICE_COLORS[i % SLICE_COLORS.length]);
            canvas.drawArc(bounds, start, sweep, true, slicePaint);

            double middle = Math.toRadians(start + sweep / 2f);
            // Each label sits at 65% of the radius along the middle of its slice. Subtracting half
            // of descent plus ascent (ascent is negative) moves the baseline down, so the text is
            // centred on that point vertically.
            float tx = cx + (float) (Math.cos(middle) * radius * 0.65f);
            float ty = cy + (float) (Math.sin(middle) * radius * 0.65f) - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(items.get(i).name, tx, ty, textPaint);
        }
    }

    /**
     * Spins roundOfNumber full turns and stops with slice index (0-based) at the top. rotation 0
     * turns clockwise, any other value counter-clockwise. Calls while a spin runs are ignored.
     */
    public void rotateTo(final int index, int rotation, boolean startSlow) {
        if (isRunning || items.isEmpty()) {
            return;
        }
        isRunning = true;
        float sweep = 360f / items.size();
        // Folds the rotation left by the last spin back into -360..360. Java's % keeps the sign,
        // so -1530 becomes -90. Without this, a new target equal to the old one would not move the
        // wheel at all.
        setRotation(getRotation() % 360f);
        float target;
        if (rotation == 0) {
            // Example: 4 items (sweep 90), index 1 and 4 turns give 1440 + 270 = 1710. That ends
            // at 270 clockwise, which moves slice 1 from 90 to the top. For index 0, (360 - 0) %
            // 360 is 0, so the target is exactly 1440.
            target = roundOfNumber * 360f + (360f - index * sweep) % 360f;
        } else {
            // Example: 4 items, index 1 and 4 turns give -1530, which also ends with slice 1 at
            // the top.
            target = -(roundOfNumber * 360f + index * sweep);
        }
        animate()
                .setInterpolator(startSlow ? new AccelerateDecelerateInterpolator() : new DecelerateInterpolator())
                .setDuration(roundOfNumber * 1000L + 900L)
                .rotation(target)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // View.animate() returns the same animator every time, so the listener is
                        // removed here. Otherwise a later animation of this view would report
                        // rotateDone again.
                        animate().setListener(null);
                        // Cleared before the callback, so a listener can start the next spin from
                        // inside rotateDone.
                        isRunning = false;
                        if (pieRotateListener != null) {
                            pieRotateListener.rotateDone(index);
                        }
                    }
                })
                .start();
    }
}
