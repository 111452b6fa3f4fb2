/*
 * Lists completed video downloads as rows with a thumbnail, author and statistics panels, a title
 * and a duration. Tapping a row plays it, and a more button opens item actions. The adapter holds
 * its own copy of the VideoInfo items and a VideoListener, through which a deletion is reported
 * with the item and its position. Each bind fills the display views inside a try block and
 * attaches the two listeners after it, so a failure while filling the row still leaves its click
 * handling current.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoInfo;
import app.util.MediaUtils;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmeto.tiktokdownloader.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter {

    public Context context;
    public VideoListener callback;
    /**
     * Filled once by the constructor with a copy of the given items.
     */
    public ArrayList<VideoInfo> videoList = new ArrayList<>();

    /**
     * The callback is stored as given; the constructor does not check it.
     */
    public VideoAdapter(Context context, ArrayList<VideoInfo> videoList, VideoListener listener) {
        this.context = context;
        this.videoList.clear();
        this.videoList.addAll(videoList);
        this.callback = listener;
    }

    public interface VideoListener {
        void onDelete(VideoInfo video, int position);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_completed_download_video_adapter, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // This cast holds because onCreateViewHolder only returns VideoViewHolder instances.
        VideoViewHolder holder = (VideoViewHolder) holder1;
        VideoInfo videoItem = videoList.get(position);

        try {
            // A local file is preferred over the cover URL. With neither a file nor a cover URL,
            // no image load starts.
            if (videoItem.filePath != null && new File(videoItem.filePath).exists()) {
                Glide.with(context)
                        .load(videoItem.filePath)
                        .into(holder.thumbnail);
            } else if (!TextUtils.isEmpty(videoItem.coverUrl)) {
                Glide.with(context)
                        .load(videoItem.coverUrl)
                        .into(holder.thumbnail);
            }

            // A missing author hides the avatar panel with INVISIBLE, so the panel keeps its space
            // in the layout.
            if (videoItem.getAuthor() == null) {
                holder.avatarLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.avatarLayout.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(videoItem.getAuthor().getAvatarUrl())
                        .into(holder.avatar);

                holder.avatarName.setText(videoItem.getAuthor().getNickname());
            }

            // Each count goes through MediaUtils.formatCount before it is shown. A null statistics
            // object hides the panel but keeps its space.
            if (videoItem.getStatistics() == null) {
                holder.statusLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.digCount.setText(MediaUtils.formatCount(videoItem.getStatistics().getDigCount()));
                holder.playCount.setText(MediaUtils.formatCount(videoItem.getStatistics().getPlayCount()));
                holder.shareCount.setText(MediaUtils.formatCount(videoItem.getStatistics().getShareCount()));
            }

            // Without details, the title drops every .mp4 from the file name, and a null or empty
            // duration is hidden. With details, the full file name is shown and the duration view
            // stays visible even when its text is empty.
            if (videoItem.getDetails() == null) {
                holder.title.setText(videoItem.getFileName().replace(".mp4", ""));

                if (TextUtils.isEmpty(videoItem.duration)) {
                    holder.duration.setVisibility(View.GONE);
                } else {
                    holder.duration.setVisibility(View.VISIBLE);
                    holder.duration.setText(videoItem.duration);
                }
            } else {
                holder.title.setText(videoItem.getFileName());
                holder.duration.setVisibility(View.VISIBLE);
                holder.duration.setText(videoItem.duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The more listener receives the position captured at bind time, and the row listener
        // receives only the item. Both are replaced on each bind.
        holder.moreButton.setOnClickListener(new VideoItemMoreListener(this, videoItem, position));
        holder.itemView.setOnClickListener(new VideoItemPlayListener(this, videoItem));
    }

    /**
     * Caches one row's child views, including the avatar and statistics views, so binding doesn't
     * repeat findViewById.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView thumbnail;
        public TextView duration;

        public TextView title;
        public ImageView moreButton;

        public CircleImageView avatar;
        public TextView avatarName;
        public TextView digCount;
        public TextView playCount;
        public TextView shareCount;

        public LinearLayout avatarLayout;
        public LinearLayout statusLayout;

        public VideoViewHolder(@NonNull View view) {
            super(view);
            this.thumbnail = (RoundedImageView) view.findViewById(R.id.imgVideo);
            this.duration = (TextView) view.findViewById(R.id.tvDuration);

            this.title = (TextView) view.findViewById(R.id.tvName);
            this.moreButton = (ImageView) view.findViewById(R.id.btMore);

            this.avatar = (CircleImageView) view.findViewById(R.id.imgAvatar);
            this.avatarName = (TextView) view.findViewById(R.id.tvAvatarName);
            this.digCount = (TextView) view.findViewById(R.id.tvDigCount);
            this.playCount = (TextView) view.findViewById(R.id.tvPlayCount);
            this.shareCount = (TextView) view.findViewById(R.id.tvShareCount);

            this.avatarLayout = (LinearLayout) view.findViewById(R.id.lvAvatar);
            this.statusLayout = (LinearLayout) view.findViewById(R.id.lvStatus);
        }
    }
}
