/*
 * Keeps a reference to the main activity for FinishDialog's listener interface; the class shown
 * adds no methods of its own.
 */
package app.listeners;

import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.dialog.FinishDialog;

public class FinishDialogListener implements FinishDialog.FinishListener {

    public final MainActivity activity;

    public FinishDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
