/*
 * On tap, opens the more-actions bottom dialog for one video. The adapter's callback must be a
 * CompleteVideoFragment.VideoCallback, or the cast throws. Its fragment's child fragment manager
 * shows the dialog. The dialog gets the VideoInfo and a VideoMoreActions built from the callback
 * and the same item.
 */
package app.adapter;

import android.view.View;

import com.zenmeto.tiktokdownloader.dialog.MoreVideoBottomDialog;
import com.zenmeto.tiktokdownloader.fragment.CompleteVideoFragment;

import app.listener.VideoMoreActions;
import app.model.VideoInfo;

public final class VideoItemMoreListener implements View.OnClickListener {
   public final VideoAdapter adapter;
   public final VideoInfo model;
   public final int position;

   @Override
   public final void onClick(View view) {
      CompleteVideoFragment.VideoCallback callback = (CompleteVideoFragment.VideoCallback) this.adapter.callback;
      new MoreVideoBottomDialog(this.model, new VideoMoreActions(callback, this.model))
            .show(callback.fragment.getChildFragmentManager(), MoreVideoBottomDialog.class.getName());
   }

   public VideoItemMoreListener(VideoAdapter adapter, VideoInfo videoInfo, int position) {
      this.adapter = adapter;
      this.model = videoInfo;
      this.position = position;
   }
}
