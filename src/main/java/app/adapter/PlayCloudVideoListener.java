/*
 * Click listener that opens the video player for one cloud video item, passing the item as JSON
 * from the shared mapper.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;

import app.model.CloudVideoItem;
import json.JsonMapper;

/**
 * Opens VideoPlayerActivity for this cloud item. The converted item goes in the extra under the
 * key "model".
 */
public final class PlayCloudVideoListener implements View.OnClickListener {
   public final CloudDownloadAdapter adapter;
   public final CloudVideoItem item;

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.adapter.context, VideoPlayerActivity.class);
      // The item is turned into JSON at tap time, so changes made to it after construction are
      // included.
      intent.putExtra("model", JsonMapper.getMapper().toJson(this.item));
      // FLAG_ACTIVITY_NEW_TASK lets startActivity work when adapter.context is not an Activity,
      // such as the application context.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.adapter.context.startActivity(intent);
   }

   public PlayCloudVideoListener(CloudDownloadAdapter adapter, CloudVideoItem cloudVideoItem) {
      this.adapter = adapter;
      this.item = cloudVideoItem;
   }
}
