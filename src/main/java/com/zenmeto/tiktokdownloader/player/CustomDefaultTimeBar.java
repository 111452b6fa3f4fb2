/*
 * Changes the ExoPlayer time bar so that a touch scrubs only if it starts within 24 dp of the
 * right edge of the seek bounds, or once it has moved more than 6 dp. The constructor fetches the
 * base class's private seekBounds rectangle by reflection. onTouchEvent uses that rectangle, plus
 * the isScrubbing and lastTouchX fields kept across events, to filter touches before the base
 * class sees them.
 */
package com.zenmeto.tiktokdownloader.player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CustomDefaultTimeBar extends DefaultTimeBar {
    public boolean isScrubbing;
    public int lastTouchX;
    /**
     * Holds the reference read from the base class and stays null if reflection fails; in that
     * case onTouchEvent passes every event straight to the base class.
     */
    public Rect seekBounds;




    public CustomDefaultTimeBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, attributeSet, 0);
        // Read the base class's private bounds rectangle reflectively.
        try {
            Field declaredField = DefaultTimeBar.class.getDeclaredField("seekBounds");
            declaredField.setAccessible(true);
            seekBounds = (Rect) declaredField.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && seekBounds != null) {
            isScrubbing = false;
            lastTouchX = (int) motionEvent.getX();
            // Ignore a touch that starts too far from the right edge of the bounds.
            if (Math.abs(seekBounds.right - lastTouchX) > dpToPx(24)) {
                return true;
            } else {
                isScrubbing = true;
            }
        }
        if (!isScrubbing && motionEvent.getAction() == MotionEvent.ACTION_MOVE && seekBounds != null) {

            // Moves of 6 dp or less from the down position are swallowed, so a small jitter does
            // not start scrubbing.
            if (Math.abs(lastTouchX - ((int) motionEvent.getX())) <= dpToPx(6)) {
                return true;
            }
            isScrubbing = true;

            // Once the drag passes the threshold, call the base class's private
            // startScrubbing(long) reflectively.
            try {
                Method declaredMethod = DefaultTimeBar.class.getDeclaredMethod("startScrubbing", long.class);
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(this, 0L);
            } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Events that pass the filters reach the base class's normal handling, including a down
        // near the right edge and any move once scrubbing has started.
        return super.onTouchEvent(motionEvent);
    }

    /** Converts dp to whole pixels with the screen density. */
    public static int dpToPx(int dp) {
        // The cast truncates toward zero, so at density 2.75 a value of 6 dp gives 16 px, not
        // 16.5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }


}
