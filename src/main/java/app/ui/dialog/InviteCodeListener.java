/*
 * Handles a Firestore users query for the invite code dialog. It decodes the typed code from
 * Base64 and compares it with the first nine characters of each returned user's id. On the first
 * match it adds one to that inviter's new-invite count and marks the current user as invited. It
 * then merges both users back into the Users collection, shows a toast and dismisses the dialog.
 * The dialog's codeAccepted flag stops any later snapshot from crediting an inviter a second time.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.dialog.InputInviteCodeDialog;
import com.zenmeto.tiktokdownloader.model.UserModel;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

public final class InviteCodeListener
        implements EventListener<QuerySnapshot> {
    public final InputInviteCodeDialog dialog;

    public InviteCodeListener(InputInviteCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onEvent(QuerySnapshot querySnapshot, FirebaseFirestoreException firebaseFirestoreException) {
        // A query error, or a code that was already accepted, ends the call with nothing shown to
        // the user.
        if (firebaseFirestoreException == null && !dialog.codeAccepted) {
            for (DocumentSnapshot document : querySnapshot.getDocuments()) {
                String decodedCode = null;
                UserModel inviter;
                // Documents that cannot be mapped to UserModel are skipped instead of ending the
                // loop.
                try {
                    inviter = document.toObject(UserModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    inviter = null;
                }
                if (inviter != null) {
                    // An invite code is the Base64 form of the first nine characters of the inviter's user id.
                    String inviterCode = inviter.getUserId().substring(0, 9);
                    String enteredCode = dialog.edtCode.getText().toString();
                    // Starts empty, so input that is not valid Base64 decodes to an empty string,
                    // which can never equal the nine-character inviter code.
                    byte[] bytes = new byte[0];
                    // java.util.Base64 exists only from API 26, so older devices decode with
                    // android.util.Base64 instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            bytes = Base64.getDecoder().decode(enteredCode);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            bytes = android.util.Base64.decode(enteredCode, android.util.Base64.DEFAULT);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        decodedCode = new String(bytes, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The comparison ignores case, for example a user id starting abcdefghi
                    // matches a code that decodes to ABCDEFGHI.
                    if (inviterCode.equalsIgnoreCase(decodedCode)) {
                        dialog.codeAccepted = true;
                        // The new count is worked out from the value in this snapshot, and the
                        // model is then merged into the document named by the inviter's user id.
                        inviter.setUserNewInviteNum(inviter.getUserNewInviteNum() + 1);
                        FirebaseFirestore.getInstance().collection("Users").document(inviter.getUserId())
                                .set(inviter, SetOptions.merge());
                        UserModel currentUser = App.getUserModel();
                        currentUser.setInvited(1);
                        App.setUserModel(currentUser);
                        FirebaseFirestore.getInstance().collection("Users").document(currentUser.getUserId())
                                .set(currentUser, SetOptions.merge());
                        Context context = dialog.context;
                        Toast.makeText(context, context.getResources().getString(R.string.txt_invitation_completed), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        // Returning after the first match means only one inviter is credited per
                        // event.
                        return;
                    }
                }
            }
        }
    }
}
