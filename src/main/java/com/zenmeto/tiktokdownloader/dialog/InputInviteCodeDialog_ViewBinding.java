/*
 * Binds the dialog's code field and send button and routes a debounced tap on the send button to
 * onClickSend. The send view is kept here so unbind can detach its listener.
 */
package com.zenmeto.tiktokdownloader.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeto.tiktokdownloader.R;

public class InputInviteCodeDialog_ViewBinding implements Unbinder {

    public View viewBtSend;

    public class SendClickListener extends DebouncingOnClickListener {

        public final InputInviteCodeDialog target;

        public SendClickListener(InputInviteCodeDialog inputInviteCodeDialog) {
            this.target = inputInviteCodeDialog;
        }

        @Override
        public void doClick(View view) {
            this.target.onClickSend();
        }
    }

    public InputInviteCodeDialog_ViewBinding(InputInviteCodeDialog inputInviteCodeDialog, View view) {

        inputInviteCodeDialog.edtCode = Utils.castView(Utils.findRequiredView(view, R.id.edtCode, "field 'edtCode'"), R.id.edtCode, "field 'edtCode'", EditText.class);

        // One lookup serves both the btSend field and the listener, so its description names both
        // uses for the error message.
        View requiredView = Utils.findRequiredView(view, R.id.btSend, "field 'btSend' and method 'onClickSend'");

        inputInviteCodeDialog.btSend = Utils.castView(requiredView, R.id.btSend, "field 'btSend'", TextView.class);

        this.viewBtSend = requiredView;

        // Attached only after the cast to TextView succeeds.
        requiredView.setOnClickListener(new SendClickListener(inputInviteCodeDialog));

    }

    @Override
    public void unbind() {
        // Removing the listener drops the button's link to the dialog.
        viewBtSend.setOnClickListener(null);
        viewBtSend = null;
    }
}
