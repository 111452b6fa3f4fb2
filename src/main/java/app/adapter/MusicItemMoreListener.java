/*
 * On tap, opens the more-actions bottom dialog for one music item. The adapter's callback is cast
 * to CompleteMusicFragment.MusicCallback, so it must be that type or the tap throws
 * ClassCastException. Its fragment's child fragment manager hosts the dialog, tagged with the
 * dialog class name, and MusicMoreActions carries the callback, the item and the position.
 */
package app.adapter;

import android.view.View;

import com.zenmeto.tiktokdownloader.dialog.MoreMusicBottomDialog;
import com.zenmeto.tiktokdownloader.fragment.CompleteMusicFragment;

import app.listener.MusicMoreActions;
import app.model.MusicItem;

public final class MusicItemMoreListener implements View.OnClickListener {
   public final MusicAdapter adapter;
   public final MusicItem item;
   public final int position;

   @Override
   public final void onClick(View view) {
      CompleteMusicFragment.MusicCallback callback = (CompleteMusicFragment.MusicCallback) this.adapter.callback;
      new MoreMusicBottomDialog(new MusicMoreActions(callback, this.item, this.position))
            .show(callback.fragment.getChildFragmentManager(), MoreMusicBottomDialog.class.getName());
   }

   public MusicItemMoreListener(MusicAdapter adapter, MusicItem item, int position) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }
}
