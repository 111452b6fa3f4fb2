/*
 * Shows download rows for VideoInfo items: a thumbnail, author and statistics panels, a title and
 * a duration, and either a progress panel or a completion panel. The adapter keeps its own copy of
 * the items, plus an adapter-wide estimatedProgress that is shown in every row with progress
 * attached. Binding fills the display views inside a try block, then sets the progress panel, then
 * applies the status switch, whose visibility changes override the earlier ones. Last, it attaches
 * the share and play listeners.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import java.util.Locale;

public class HomeDownloadAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Filled once by the constructor with a copy of the given items.
     */
    public ArrayList<VideoInfo> items = new ArrayList<>();

    /**
     * One estimatedProgress value is shared by every row that has download progress. It is read on
     * a 0 to 100 scale.
     */
    public int progressTicks = 0, estimatedProgress = 0;

    public HomeDownloadAdapter(Context context, ArrayList<VideoInfo> items) {
        this.context = context;
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_download_adapter, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // This cast holds because onCreateViewHolder only returns HomeViewHolder instances.
        HomeViewHolder holder = (HomeViewHolder) holder1;
        VideoInfo videoItem = items.get(position);

        try {
            // A local file is preferred over the cover URL. With neither, the recycled image is
            // cleared.
            if (videoItem.filePath != null && new File(videoItem.filePath).exists()) {
                Glide.with(context)
                        .load(videoItem.filePath)
                        .into(holder.thumbnail);
            } else if (!TextUtils.isEmpty(videoItem.coverUrl)) {
                Glide.with(context)
                        .load(videoItem.coverUrl)
                        .into(holder.thumbnail);
            } else {
                Glide.with(context).clear(holder.thumbnail);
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

            // Without details, the title is the file name with every .mp4 removed, and a null or
            // empty duration is hidden. With details, the full file name is used and the duration
            // view is always shown, even when its text is empty.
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

        // This runs before the status switch. A status of 3 therefore still hides the progress
        // panel even when progress is attached.
        if (videoItem.progress != null) {
            holder.completeLayout.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.VISIBLE);

            int progress = estimatedProgress;
            int max = 100;

            holder.progressBar.setMax(max);
            holder.progressBar.setProgress(progress);

            // With max fixed at 100, the percentage equals the progress value: an
            // estimatedProgress of 42 gives 42 * 100 / 100 = 42, shown as the downloading text
            // followed by "42%".
            String percent = String.valueOf(progress * 100 / max);
            String text = String.format(Locale.US, "%s %s%s", context.getString(R.string.txt_downloading), percent, "%");

            holder.downloadProgressText.setText(text);
        }

        // Status 1 shows the progress panel, and status 3 shows the completion panel plus the
        // share button. Any other status changes neither panel, so both keep what the progress
        // block set or what the recycled holder last showed.
        switch (videoItem.status) {
            case 1:
                holder.completeLayout.setVisibility(View.GONE);
                holder.progressLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.completeLayout.setVisibility(View.VISIBLE);
                holder.progressLayout.setVisibility(View.GONE);

                holder.shareButton.setVisibility(View.VISIBLE);
                break;
        }

        // Both listeners are rebuilt on every bind, so a recycled row acts on the item it now
        // shows.
        holder.shareButton.setOnClickListener(new ShareItemListener(this, videoItem));
        holder.playButton.setOnClickListener(new PlayItemListener(this, videoItem));
    }

    /**
     * Caches one row's child views, including the avatar and statistics views, so binding doesn't
     * repeat findViewById.
     */
    public class HomeViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView thumbnail;
        public TextView title;

        public TextView duration;
        public ImageView shareButton;
        public ImageView playButton;

        public RelativeLayout progressLayout;
        public RelativeLayout completeLayout;

        public ProgressBar progressBar;
        public TextView downloadProgressText;

        public CircleImageView avatar;
        public TextView avatarName;
        public TextView digCount;
        public TextView playCount;
        public TextView shareCount;

        public LinearLayout avatarLayout;
        public LinearLayout statusLayout;

        public HomeViewHolder(@NonNull View view) {
            super(view);
            this.thumbnail = (RoundedImageView) view.findViewById(R.id.imgVideo);
            this.title = (TextView) view.findViewById(R.id.tvName);
            this.downloadProgressText = (TextView) view.findViewById(R.id.tvDownloadProgress);

            this.duration = (TextView) view.findViewById(R.id.tvDuration);
            this.shareButton = (ImageView) view.findViewById(R.id.btShare);
            this.playButton = (ImageView) view.findViewById(R.id.btPlay);

            this.progressLayout = (RelativeLayout) view.findViewById(R.id.lvProgress);
            this.completeLayout = (RelativeLayout) view.findViewById(R.id.lvComplete);

            this.progressBar = (ProgressBar) view.findViewById(R.id.itemProgressBar);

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
