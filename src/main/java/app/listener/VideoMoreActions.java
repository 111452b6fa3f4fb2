/*
 * Carries the adapter callback and the chosen video for the video more-actions bottom dialog.
 * DeleteVideoListener goes through owner to reach the fragment and reload after a delete.
 */
package app.listener;

import com.zenmeto.tiktokdownloader.dialog.MoreVideoBottomDialog;
import com.zenmeto.tiktokdownloader.fragment.CompleteVideoFragment;

import app.model.VideoInfo;

public class VideoMoreActions implements MoreVideoBottomDialog.ActionHandler {
    public final CompleteVideoFragment.VideoCallback owner;
    public final VideoInfo video;

    public VideoMoreActions(CompleteVideoFragment.VideoCallback videoAdapterListener, VideoInfo videoInfo) {
        this.owner = videoAdapterListener;
        this.video = videoInfo;
    }
}
