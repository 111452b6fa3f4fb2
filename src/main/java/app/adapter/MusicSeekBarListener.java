/*
 * When the user lets go of the thumb, seeks the shared MusicPlayer.player to the seek bar's
 * position; moving the thumb and starting a drag do nothing. The progress value goes to
 * MediaPlayer.seekTo unchanged, so the bar's range must be in milliseconds of the track.
 */
package app.adapter;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.zenmeto.tiktokdownloader.fragment.CompleteMusicFragment;

import app.audio.MusicPlayer;
import app.model.MusicItem;

public class MusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final MusicAdapter adapter;
   public final MusicItem item;
   public final int position;

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      // The cast requires the adapter's callback to be a MusicCallback; the fragment's audioPlayer
      // decides whether to seek, while the seek itself goes to the static MusicPlayer.player.
      CompleteMusicFragment.MusicCallback callback = (CompleteMusicFragment.MusicCallback) this.adapter.callback;
      int progress = seekBar.getProgress();
      // only seek while the player is active
      if (callback.fragment.audioPlayer.isPlaying()) {
         MediaPlayer mediaPlayer = MusicPlayer.player;
         // The static player may be null, and then the release of the thumb is ignored.
         if (mediaPlayer != null) {
            mediaPlayer.seekTo(progress);
         }
      }
   }

   public MusicSeekBarListener(MusicAdapter adapter, MusicItem item, int position) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }
}
