/*
 * Runnable for the rating dialog that sets the bottom sheet's peek height to the measured height
 * of its content and clears the container's background. It needs to run after measurement, because
 * before that the measured height is zero and the sheet would collapse.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenmeto.tiktokdownloader.dialog.RatingUsDialog;

public final class RatingSheetSizer
        implements Runnable {
    public final RatingUsDialog dialog;
    public final View view;

    public RatingSheetSizer(RatingUsDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    /**
     * The content's parent must carry CoordinatorLayout params with a BottomSheetBehavior, or the
     * casts throw ClassCastException.
     */
    @Override
    public final void run() {
        ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior())
                .setPeekHeight(view.getMeasuredHeight());
        // Transparent background behind the sheet
        ((View) dialog.design_bottom_sheet.getParent()).setBackgroundColor(Color.TRANSPARENT);
    }
}
