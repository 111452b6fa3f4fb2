/*
 * Supplies media session metadata for the player activity's current video, using its title as both
 * the display title and the title.
 */
package app.listeners;

import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;

public final class MediaMetadataProvider implements MediaSessionConnector.MediaMetadataProvider {
    public final VideoPlayerActivity playerActivity;

    public MediaMetadataProvider(VideoPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }


    @Override
    public final MediaMetadataCompat getMetadata(Player player) {
        // currentVideo must be non-null here; only its title is read, and the player argument is
        // not used.
        String title = this.playerActivity.currentVideo.title;
        MediaMetadataCompat mediaMetadataCompat = null;
        // When the title is null, the method returns null rather than empty metadata.
        if (title != null) {
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title);
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
            mediaMetadataCompat = builder.build();
        }
        return mediaMetadataCompat;
    }
}
