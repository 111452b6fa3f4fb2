/*
 * Confirm-button handler for deleting a downloaded video. It removes the cache record, deletes the
 * file at the video's stored path if one exists, and has the owning fragment reload its video
 * list.
 */
package app.listener;

import android.content.DialogInterface;

import java.io.File;
import java.util.Objects;

import app.database.CacheStore;
import app.model.VideoInfo;

public final class DeleteVideoListener implements DialogInterface.OnClickListener {
    public final VideoMoreActions moreActions;
    public final VideoInfo video;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        VideoMoreActions videoMoreActions = this.moreActions;
        VideoInfo videoInfo = this.video;
        Objects.requireNonNull(videoMoreActions);
        CacheStore.getInstance().deleteVideo(videoInfo);
        // The record is removed before the file, so the entry leaves the list whether or not the
        // file delete succeeds.
        File file = new File(videoInfo.filePath);
        if (file.exists()) {
            file.delete();
        }
        videoMoreActions.owner.fragment.loadVideos();
    }

    public DeleteVideoListener(VideoMoreActions videoMoreActions, VideoInfo videoInfo) {
        this.moreActions = videoMoreActions;
        this.video = videoInfo;
    }
}
