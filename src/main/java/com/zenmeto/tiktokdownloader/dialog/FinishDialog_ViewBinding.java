/*
 * Connects FinishDialog's layout to its sheet container and native ad fields and sends a debounced
 * tap on btBack to onClickBack. Only the back view is kept here, because it is the only view with
 * a listener for unbind to detach.
 */
package com.zenmeto.tiktokdownloader.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zenmeto.tiktokdownloader.R;

public class FinishDialog_ViewBinding implements Unbinder {

    public View viewBtBack;

    public class BackClickListener extends DebouncingOnClickListener {

        public final FinishDialog target;

        public BackClickListener(FinishDialog finishDialog) {
            this.target = finishDialog;
        }

        @Override
        public void doClick(View view) {
            this.target.onClickBack();
        }
    }

    public FinishDialog_ViewBinding(FinishDialog finishDialog, View view) {

        // A missing id or a view of another type throws, naming the field in the message.
        finishDialog.design_bottom_sheet = Utils.castView(Utils.findRequiredView(view,
                R.id.design_bottom_sheet, "field 'design_bottom_sheet'"),
                R.id.design_bottom_sheet, "field 'design_bottom_sheet'", LinearLayout.class);

        finishDialog.adViewNative = Utils.castView(Utils.findRequiredView(view,
                R.id.adViewNative, "field 'adViewNative'"), R.id.adViewNative,
                "field 'adViewNative'", TemplateView.class);

        // btBack is not stored on the dialog, so its description names only the method.
        this.viewBtBack = Utils.findRequiredView(view, R.id.btBack, "method 'onClickBack'");

        this.viewBtBack.setOnClickListener(new BackClickListener(finishDialog));
    }

    @Override
    public void unbind() {
        // Detaching the listener drops the view's link to the dialog.
        this.viewBtBack.setOnClickListener(null);
        this.viewBtBack = null;
    }
}
