package app.listener;

import com.zenmeto.tiktokdownloader.dialog.MoreVideoBottomDialog;
import com.zenmeto.tiktokdownloader.fragment.CompleteVideoFragment;

import app.model.VideoInfo;

public class VideoMoreActions implements MoreVideoBottomDialog.ActionHandler {
    public final CompleteVideoFragment.VideoAdapterListener owner;
    public final VideoInfo video;

    public VideoMoreActions(CompleteVideoFragment.VideoAdapterListener videoAdapterListener, VideoInfo videoInfo) {
        this.owner = videoAdapterListener;
        this.video = videoInfo;
    }
}
