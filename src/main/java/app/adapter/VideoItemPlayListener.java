/*
 * On tap, starts VideoPlayerActivity for one video, sending the VideoInfo as JSON from JsonMapper
 * in the "model" extra, the same key PlayItemListener uses.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;

import app.model.VideoInfo;
import json.JsonMapper;

public final class VideoItemPlayListener implements View.OnClickListener {
   public final VideoAdapter adapter;
   public final VideoInfo model;

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.adapter.context, VideoPlayerActivity.class);
      intent.putExtra("model", JsonMapper.getMapper().toJson(this.model));
      // NEW_TASK lets the adapter's context start the activity even when that context is not an
      // activity itself.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.adapter.context.startActivity(intent);
   }

   public VideoItemPlayListener(VideoAdapter adapter, VideoInfo videoInfo) {
      this.adapter = adapter;
      this.model = videoInfo;
   }
}
