/*
 * On tap, opens VideoPlayerActivity for a downloaded video, passing the VideoInfo serialized to
 * JSON by JsonMapper under the extra key "model", which the player must read back with that key.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;

import app.model.VideoInfo;
import json.JsonMapper;

public final class PlayItemListener implements View.OnClickListener {
   public final HomeDownloadAdapter adapter;
   public final VideoInfo item;

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.adapter.context, VideoPlayerActivity.class);
      intent.putExtra("model", JsonMapper.getMapper().toJson(this.item));
      // NEW_TASK lets the start succeed when the adapter's context is not an activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.adapter.context.startActivity(intent);
   }

   public PlayItemListener(HomeDownloadAdapter adapter, VideoInfo videoInfo) {
      this.adapter = adapter;
      this.item = videoInfo;
   }
}
