package app.listeners;

import android.support.v4.media.MediaMetadataCompat;

import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;

import e.f.b.b.k1;

public final class MediaMetadataProvider implements e.f.b.b.d2.c.a.f_2 {
    public final VideoPlayerActivity playerActivity;

    public MediaMetadataProvider(VideoPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }


    /**
     * Supplies the current video title as both the display title and the title. Returns null when
     * the video has no title.
     */
    @Override
    public final MediaMetadataCompat a(k1 player) {
        String title = this.playerActivity.currentVideo.title;
        MediaMetadataCompat mediaMetadataCompat = null;
        if (title != null) {
            MediaMetadataCompat.b_2 builder = new MediaMetadataCompat.b_2();
            builder.d("android.media.metadata.DISPLAY_TITLE", title);
            builder.d("android.media.metadata.TITLE", title);
            mediaMetadataCompat = builder.a();
        }
        return mediaMetadataCompat;
    }
}
