package app.listeners;

import android.content.DialogInterface;
import android.media.audiofx.LoudnessEnhancer;

import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;

/**
 * Stateless dialog button handler shared through INSTANCE; it only dismisses the dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        LoudnessEnhancer enhancer = VideoPlayerActivity.loudnessEnhancer;
        dialogInterface.dismiss();
    }

    static {
        DismissDialogListener dismissDialogListener;
        INSTANCE = dismissDialogListener = new DismissDialogListener();
    }
}
