package app.adapter;

import android.view.View;

import app.model.VideoInfo;

/**
 * On tap, passes the adapter's context and the item's file path to e.f.b.d.a.G1.
 */
public final class ShareItemListener implements View.OnClickListener {
   public final HomeDownloadAdapter adapter;
   public final VideoInfo item;

   @Override
   public final void onClick(View view) {
      e.f.b.d.a.G1(this.adapter.context, this.item.path);
   }

   public ShareItemListener(HomeDownloadAdapter adapter, VideoInfo videoInfo) {
      this.adapter = adapter;
      this.item = videoInfo;
   }
}
