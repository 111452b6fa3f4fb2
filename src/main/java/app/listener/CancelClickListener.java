/*
 * A dialog button handler whose click does nothing. It holds no state, so one shared instance
 * serves every dialog.
 */
package app.listener;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener instance = new CancelClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
