/*
 * Runnable for the more-video bottom dialog that makes the sheet peek at exactly the measured
 * height of its content and sets the sheet container to the primary colour. It must run once the
 * view has been measured, or the peek height becomes zero.
 */
package app.ui.dialog;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.dialog.MoreVideoBottomDialog;

public final class MoreVideoSheetSizer
        implements Runnable {
    public final MoreVideoBottomDialog dialog;
    public final View view;

    public MoreVideoSheetSizer(MoreVideoBottomDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    /**
     * The parent's layout params must be CoordinatorLayout.LayoutParams carrying a
     * BottomSheetBehavior, or the casts fail at run time.
     */
    @Override
    public final void run() {
        ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior())
                .setPeekHeight(view.getMeasuredHeight());
        ((View) dialog.design_bottom_sheet.getParent()).setBackgroundColor(dialog.getResources().getColor(R.color.colorPrimary));
    }
}
