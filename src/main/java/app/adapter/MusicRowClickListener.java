/*
 * Holds one music row's item and position; a tap calls CompleteMusicFragment.playTrack exactly as
 * MusicPlayClickListener does, so either view starts the same track.
 */
package app.adapter;

import android.view.View;

import com.zenmeto.tiktokdownloader.fragment.CompleteMusicFragment;

import app.model.MusicItem;

/**
 * Hands a tap to CompleteMusicFragment with the item and bind-time position. The adapter's
 * callback must be a CompleteMusicFragment.MusicCallback.
 */
public final class MusicRowClickListener implements View.OnClickListener {
   public final MusicAdapter adapter;
   public final MusicItem item;
   public final int position;

   @Override
   public final void onClick(View view) {
      // The callback is cast on every tap, so it may be set after this listener is built but must
      // be a MusicCallback by the first tap.
      CompleteMusicFragment.playTrack(((CompleteMusicFragment.MusicCallback) this.adapter.callback).fragment, this.item, this.position);
   }

   public MusicRowClickListener(MusicAdapter adapter, MusicItem item, int position) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }
}
