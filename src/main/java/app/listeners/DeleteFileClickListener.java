/*
 * On click, closes the player activity's player and then deletes the document at its videoUri
 * through DocumentsContract, clearing the static videoAvailable flag only on success.
 */
package app.listeners;

import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;

import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final VideoPlayerActivity playerActivity;

    public DeleteFileClickListener(VideoPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    @Override
    public final void onClick(View v) {
        // closePlayer runs before the delete attempt, so the player is closed even when the delete
        // fails or throws.
        this.playerActivity.closePlayer();
        try {
            // videoAvailable is cleared only when the document is really deleted.
            if (DocumentsContract.deleteDocument(this.playerActivity.getContentResolver(), Uri.parse(this.playerActivity.videoUri))) {
                VideoPlayerActivity.videoAvailable = false;
            }
        } catch (Exception e) {
            // A failed delete is only logged.
            e.printStackTrace();
        }
    }
}
