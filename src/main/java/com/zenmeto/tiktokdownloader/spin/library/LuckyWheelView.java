/*
 * Stacks a PielView that fills the frame with a triangular pointer drawn over it. The wheel is
 * driven through this view: setData and setRound go straight to the PielView. When a spin ends,
 * PielView calls rotateDone here, which passes the index on to the OnSpinListener if one is set.
 */
package com.zenmeto.tiktokdownloader.spin.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.media.item.WheelItem;

import java.util.List;

/**
 * A spinning wheel: the PielView face plus a fixed pointer at the top. The listener gets the
 * 0-based index of the slice under the pointer when a spin ends.
 */
public class LuckyWheelView extends FrameLayout implements PielView.PieRotateListener {

    public interface OnSpinListener {
        void luckyRoundItemSelected(int index);
    }

    /**
     * Created and owned by this view. Callers reach it to start a spin with rotateTo.
     */
    public PielView pielView;
    public OnSpinListener luckyRoundItemSelectedListener;
    /** Only stored: the wheel turns by rotateTo, never by a drag. */
    public boolean touchEnabled = true;

    public final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path pointerPath = new Path();

    public LuckyWheelView(Context context) {
        this(context, null);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pielView = new PielView(context);
        // Set before any spin can start, so every finished spin comes back through rotateDone.
        pielView.pieRotateListener = this;
        addView(pielView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointerPaint.setColor(Color.WHITE);
    }

    public void setData(List<WheelItem> items) {
        pielView.setData(items);
    }

    public void setRound(int round) {
        pielView.setRound(round);
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setLuckyRoundItemSelectedListener(OnSpinListener listener) {
        this.luckyRoundItemSelectedListener = listener;
    }

    @Override
    public void rotateDone(int index) {
        // With no listener set, a finished spin is simply dropped.
        if (luckyRoundItemSelectedListener != null) {
            luckyRoundItemSelectedListener.luckyRoundItemSelected(index);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super.dispatchDraw puts the pointer over the wheel face instead of under
        // it.
        super.dispatchDraw(canvas);
        float cx = getWidth() / 2f;
        // The pointer is a downward triangle centred at the top edge, with both base and height
        // one twelfth of the shorter side. Example: a 480 by 480 view gives half = 20, so the base
        // runs from x 220 to 260 and the tip sits at y 40.
        float half = Math.min(getWidth(), getHeight()) / 24f;
        pointerPath.reset();
        pointerPath.moveTo(cx - half, 0);
        pointerPath.lineTo(cx + half, 0);
        pointerPath.lineTo(cx, half * 2);
        pointerPath.close();
        canvas.drawPath(pointerPath, pointerPaint);
    }
}
