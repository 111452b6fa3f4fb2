/*
 * Shows cloud video items as rows with a thumbnail, a title and an optional duration, and wires
 * share and play buttons to listener objects built for each row. The constructor copies the given
 * items into the adapter's own list, and getItemCount and onBindViewHolder read only that copy.
 * Each bind fills the display views inside a try block and attaches the listeners after it, so a
 * failure while filling the row still leaves its buttons working.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CloudVideoItem;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmeto.tiktokdownloader.R;

import java.io.File;
import java.util.ArrayList;

public class CloudDownloadAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Filled once by the constructor with a copy of the caller's items, so later changes to the
     * caller's list are not seen here.
     */
    public ArrayList<CloudVideoItem> items = new ArrayList<>();

    public CloudDownloadAdapter(Context context, ArrayList<CloudVideoItem> items) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_download_adapter_cloud, parent, false);
        return new CloudViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // This cast holds because onCreateViewHolder only returns CloudViewHolder instances.
        CloudViewHolder holder = (CloudViewHolder) holder1;
        CloudVideoItem videoItem = items.get(position);

        try {
            // String.replace removes every occurrence of .mp4, not just a trailing one, so
            // "clip.mp4" becomes "clip". If the file name is null, the call throws and the catch
            // below skips the rest of the row's display steps.
            holder.title.setText(videoItem.getFileName().replace(".mp4", ""));

            // TextUtils.isEmpty treats null and "" alike, so either one hides the duration with
            // GONE, which also frees its space in the layout.
            if (TextUtils.isEmpty(videoItem.getDuration())) {
                holder.duration.setVisibility(View.GONE);
            } else {
                holder.duration.setVisibility(View.VISIBLE);
                holder.duration.setText(videoItem.getDuration());
            }

            // The thumbnail falls back from the local file to the thumbnail URL, which is loaded
            // even when it is empty.
            if (new File(videoItem.getPath()).exists()) {
                Glide.with(context)
                        .load(videoItem.getPath())
                        .into(holder.thumbnail);
            } else if (!TextUtils.isEmpty(videoItem.getThumbnail())) {
                Glide.with(context)
                        .load(videoItem.getThumbnail())
                        .into(holder.thumbnail);
            } else {
                Glide.with(context)
                        .load(videoItem.getThumbnail())
                        .into(holder.thumbnail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new listener is built on every bind and replaces the one a recycled holder carried, so
        // clicks act on the item now shown.
        holder.shareButton.setOnClickListener(new ShareCloudVideoListener(this, videoItem));
        holder.playButton.setOnClickListener(new PlayCloudVideoListener(this, videoItem));
    }

    /**
     * Looks up the child views of one inflated row once, so that binding doesn't have to repeat
     * findViewById.
     */
    public class CloudViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView thumbnail;
        public TextView title;

        public TextView duration;
        public ImageView shareButton;
        public ImageView playButton;

        public RelativeLayout progressLayout;
        public RelativeLayout completeLayout;

        public TextView completeView;
        public ProgressBar progressBar;
        public TextView downloadProgressText;

        public CloudViewHolder(@NonNull View view) {
            super(view);
            this.thumbnail = (RoundedImageView) view.findViewById(R.id.imgVideo);
            this.title = (TextView) view.findViewById(R.id.tvName);
            this.completeView = (TextView) view.findViewById(R.id.tvCompleteView);
            this.downloadProgressText = (TextView) view.findViewById(R.id.tvDownloadProgress);

            this.duration = (TextView) view.findViewById(R.id.tvDuration);
            this.shareButton = (ImageView) view.findViewById(R.id.btShare);
            this.playButton = (ImageView) view.findViewById(R.id.btPlay);

            this.progressLayout = (RelativeLayout) view.findViewById(R.id.lvProgress);
            this.completeLayout = (RelativeLayout) view.findViewById(R.id.lvComplete);

            this.progressBar = (ProgressBar) view.findViewById(R.id.itemProgressBar);
        }
    }
}
