package app.adapter;

import android.view.View;

import app.helper.UiUtils;
import app.model.VideoInfo;

/**
 * On tap, passes the adapter's context and the item's file path to UiUtils.shareVideo.
 */
public final class ShareItemListener implements View.OnClickListener {
   public final HomeDownloadAdapter adapter;
   public final VideoInfo item;

   @Override
   public final void onClick(View view) {
      UiUtils.shareVideo(this.adapter.context, this.item.filePath);
   }

   public ShareItemListener(HomeDownloadAdapter adapter, VideoInfo videoInfo) {
      this.adapter = adapter;
      this.item = videoInfo;
   }
}
