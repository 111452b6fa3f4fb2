/*
 * Runnable for the more-music bottom dialog that sets the sheet's peek height to the measured
 * height of its content and paints the sheet container in the primary colour. It has to run after
 * layout, because an unmeasured view reports zero height.
 */
package app.ui.dialog;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.dialog.MoreMusicBottomDialog;

public final class MoreMusicSheetSizer
        implements Runnable {
    public final MoreMusicBottomDialog dialog;
    public final View view;

    public MoreMusicSheetSizer(MoreMusicBottomDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    /**
     * Both casts assume the content sits directly inside a CoordinatorLayout child whose behavior
     * is a BottomSheetBehavior; otherwise run throws.
     */
    @Override
    public final void run() {
        ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior())
                .setPeekHeight(view.getMeasuredHeight());
        ((View) dialog.design_bottom_sheet.getParent()).setBackgroundColor(dialog.getResources().getColor(R.color.colorPrimary));
    }
}
