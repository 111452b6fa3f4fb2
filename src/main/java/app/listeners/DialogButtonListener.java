package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;

public final class DialogButtonListener implements View.OnClickListener {
    public final VideoPlayerActivity playerActivity;
    public final String message;

    public DialogButtonListener(VideoPlayerActivity playerActivity, String message) {
        this.playerActivity = playerActivity;
        this.message = message;
    }


    /**
     * Each click builds a new dialog with the stored message. OK is handled by the shared
     * DismissDialogListener.INSTANCE.
     */
    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.playerActivity);
        builder.setMessage(this.message);
        builder.setPositiveButton(android.R.string.ok, DismissDialogListener.INSTANCE);
        builder.create().show();
    }
}
