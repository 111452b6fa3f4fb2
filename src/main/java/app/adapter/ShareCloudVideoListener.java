/*
 * Click listener that opens the system share sheet for one cloud video's stored file.
 */
package app.adapter;

import android.view.View;

import app.helper.UiUtils;
import app.model.CloudVideoItem;

/**
 * On tap, passes the adapter's context and the cloud item's file path to UiUtils.shareVideo.
 */
public final class ShareCloudVideoListener implements View.OnClickListener {
   public final CloudDownloadAdapter adapter;
   public final CloudVideoItem item;

   @Override
   public final void onClick(View view) {
      // getPath() is read at tap time; a null path makes new File(path) inside shareVideo throw
      // NullPointerException.
      UiUtils.shareVideo(this.adapter.context, this.item.getPath());
   }

   public ShareCloudVideoListener(CloudDownloadAdapter adapter, CloudVideoItem cloudVideoItem) {
      this.adapter = adapter;
      this.item = cloudVideoItem;
   }
}
