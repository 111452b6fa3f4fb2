/*
 * Static UI helpers. shareVideo turns a file path into a shareable URI through MediaUtils and
 * opens a chooser titled with txt_share. showConfirmDialog builds and shows a two-button
 * AlertDialog in one call.
 */
package app.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenmeto.tiktokdownloader.R;

import java.io.File;

import app.util.MediaUtils;

/**
 * Share sheet and confirm dialog used by the download lists and their action sheets.
 */
public final class UiUtils {

    /** Opens the system share sheet for the video file at path. */
    public static void shareVideo(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The receiving app gets read access to the FileProvider URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, MediaUtils.toShareableUri(context, new File(path)));
        // createChooser shows the picker every time rather than a saved default app.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.txt_share)));
    }

    public static void showConfirmDialog(Context context, String title, String message, String positiveText, String negativeText,
                                         DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // Either listener may be null, in which case that button only closes the dialog; context
        // must be an Activity for show() to attach a window.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }
}
