/*
 * Shows a bottom sheet when leaving. onCreateView inflates the layout, binds the views and the
 * back handler, and loads a native ad into the given activity when the ad config allows it.
 * onStart stretches the sheet to full height and posts a sizing step. Tapping back dismisses the
 * sheet and finishes the activity held by the listener, which must be a FinishDialogListener.
 */
package com.zenmeto.tiktokdownloader.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.application.App;

import app.listeners.FinishDialogListener;
import app.model.AppConfig;
import app.ui.dialog.FinishDialogSizer;
import app.util.AdManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class FinishDialog extends BottomSheetDialogFragment {

    @BindView(R.id.adViewNative)
    public TemplateView adViewNative;


    @BindView(R.id.design_bottom_sheet)
    public LinearLayout design_bottom_sheet;

    public View dialogView;

    public FinishListener listener;

    public Activity activity;

    /**
     * The sheet is dismissed before the activity finishes. A listener of any other FinishListener
     * type makes the cast throw ClassCastException.
     */
    @OnClick(R.id.btBack)
    public void onClickBack() {
        dismiss();
        ((FinishDialogListener) listener).activity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AppConfig adConfig;
        // The result of the super call is discarded; the sheet's view comes from the layout
        // inflated below.
        super.onCreateView(layoutInflater, viewGroup, bundle);

        this.dialogView = layoutInflater.inflate(R.layout.dlg_finish, viewGroup,
                false);
        ButterKnife.bind(this, this.dialogView);
        // Read fresh on every creation, so a config saved since the last showing takes effect.
        adConfig = App.getAdConfig();
        // The native ad loads only when native ads are enabled overall and also for this dialog.
        if (adConfig.nativeEnabled) {
            if (adConfig.finishNativeEnabled) {
                AdManager.showNativeAd(activity, adViewNative);
            }
        }
        return this.dialogView;
    }

    /**
     * getView is non-null here because onCreateView always returns the inflated view.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            this.design_bottom_sheet = getView().findViewById(R.id.design_bottom_sheet);
            // The sheet container takes the full parent height.
            this.design_bottom_sheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        View view = getView();
        // Posting defers the sizer to a later pass of the main thread, after onStart has returned.
        view.post(new FinishDialogSizer(this, view));
    }

    /**
     * The given activity is the one the native ad is loaded into.
     */
    public FinishDialog(Activity activity, FinishListener finishListener) {
        this.listener = finishListener;

        this.activity = activity;
    }

    public interface FinishListener {
    }
}
