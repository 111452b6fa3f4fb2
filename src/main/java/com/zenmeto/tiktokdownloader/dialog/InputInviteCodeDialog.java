/*
 * Asks for an invite code in a plain dialog. onCreate sets the layout and binds the code field and
 * send button. A send tap with non-empty text attaches a Firestore snapshot listener on the whole
 * Users collection, handled by InviteCodeListener, and that registration is kept in a field so it
 * can be removed.
 */
package com.zenmeto.tiktokdownloader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.zenmeto.tiktokdownloader.R;

import app.ui.dialog.InviteCodeListener;

public class InputInviteCodeDialog extends Dialog {

    public Context context;

    @BindView(R.id.btSend)
    public TextView btSend;

    @BindView(R.id.edtCode)
    public EditText edtCode;

    public boolean codeAccepted = false;

    public ListenerRegistration registration;

    @OnClick(R.id.btSend)
    public void onClickSend() {
        // Empty input does nothing; the keyboard is not even hidden.
        if (!TextUtils.isEmpty(this.edtCode.getText().toString())) {
            // The keyboard stays hidden.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // A snapshot listener fires on every change to the collection. A new tap replaces the
            // last tap's listener, and closing the dialog removes it.
            if (registration != null) {
                registration.remove();
            }
            registration = FirebaseFirestore.getInstance().collection("Users").addSnapshotListener(new InviteCodeListener(this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (registration != null) {
            registration.remove();
            // Cleared so a later send starts without a stale registration.
            registration = null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dlg_input_invite_code);
        // Binding uses the window's decor view, which holds the layout once setContentView has
        // run.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    public InputInviteCodeDialog(Context context) {
        super(context);
        this.context = context;
    }
}
