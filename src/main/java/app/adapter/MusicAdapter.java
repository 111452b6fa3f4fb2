/*
 * Lists downloaded audio items with a round thumbnail, a title and a duration. The item marked as
 * playing also gets a pause icon and a seek row that shows its position and length. Playback state
 * lives on each MusicItem as the playing flag and progress field: binding reads them and
 * resetPlayback clears them. User actions go to per-row listener objects built with the adapter,
 * the item and its bound position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MusicItem;
import app.util.MediaUtils;

import com.bumptech.glide.Glide;
import com.zenmeto.tiktokdownloader.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MusicAdapter extends RecyclerView.Adapter {

    public Context context;
    public MusicListener callback;
    public ArrayList<MusicItem> musicList = new ArrayList<>();

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not seen here. The callback must be non-null before resetPlayback is called.
     */
    public MusicAdapter(Context context, ArrayList<MusicItem> musicList, MusicListener listener) {
        this.context = context;
        this.musicList.clear();
        this.musicList.addAll(musicList);
        this.callback = listener;
    }

    /**
     * These are the events the owner handles. The play and delete callbacks receive the item
     * together with its list position.
     */
    public interface MusicListener {
        void onPlay(MusicItem music, int position);

        void onDelete(MusicItem music, int position);

        void onPlaybackReset();
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_completed_download_music_adapter, parent, false);
        return new MusicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        MusicViewHolder holder = (MusicViewHolder) holder1;
        MusicItem musicItem = musicList.get(position);

        Glide.with(context)
                .load(musicItem.getThumbnail())
                .into(holder.thumbnail);

        holder.title.setText(musicItem.title);

        // A playing item shows the pause icon and the seek row. Other items show the play icon,
        // hide the seek row with GONE, and take their duration as ready-made text.
        if (musicItem.playing) {
            holder.playButton.setImageResource(R.drawable.ic_pause_24dp);
            holder.seekLayout.setVisibility(View.VISIBLE);

            // The seek bar max, its progress and both time labels share one unit, so
            // progress must be in the same unit as this duration.
            int duration = MediaUtils.getVideoDurationMillis(context, musicItem.filePath);
            int current = musicItem.progress;

            holder.duration.setText(MediaUtils.formatDuration(duration));
            holder.currentTime.setText(MediaUtils.formatDuration(current));

            // The max is set before the progress because SeekBar clamps progress to the current
            // max. For example, a 75,000 ms position set under an old max of 60,000 would stick at
            // 60,000 even after the max rose to 90,000.
            holder.seekBar.setMax(duration);
            holder.seekBar.setProgress(current);
        } else {
            holder.playButton.setImageResource(R.drawable.ic_play_arrow_24dp);
            holder.seekLayout.setVisibility(View.GONE);

            String duration = MediaUtils.getVideoDurationText(context, musicItem.filePath);
            holder.duration.setText(duration);
        }

        // Each listener captures the position at bind time. All four are rebuilt on every bind, so
        // a recycled row never acts on its previous item.
        holder.playButton.setOnClickListener(new MusicPlayClickListener(this, musicItem, position));
        holder.itemView.setOnClickListener(new MusicRowClickListener(this, musicItem, position));
        holder.moreButton.setOnClickListener(new MusicItemMoreListener(this, musicItem, position));
        holder.seekBar.setOnSeekBarChangeListener(new MusicSeekBarListener(this, musicItem, position));
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView thumbnail;
        public ImageView playButton;
        public ImageView moreButton;
        public TextView title;
        public TextView duration;

        public LinearLayout seekLayout;
        public SeekBar seekBar;
        public TextView currentTime;

        public MusicViewHolder(@NonNull View view) {
            super(view);
            this.thumbnail = (CircleImageView) view.findViewById(R.id.imgMusic);
            this.playButton = (ImageView) view.findViewById(R.id.btPlay);
            this.moreButton = (ImageView) view.findViewById(R.id.btMore);
            this.title = (TextView) view.findViewById(R.id.tvName);
            this.duration = (TextView) view.findViewById(R.id.tvDuration);

            this.seekLayout = (LinearLayout) view.findViewById(R.id.lvSeek);
            this.currentTime = (TextView) view.findViewById(R.id.tvCurrentTime);
            this.seekBar = (SeekBar) view.findViewById(R.id.itemSeek);
        }
    }

    /**
     * Clears the playing flag and position on every item, then tells the callback, which redraws
     * the rows.
     */
    public void resetPlayback() {
        // Every item is cleared, not only the one playing, so after the redraw no row shows a seek
        // bar.
        for (int i = 0; i < musicList.size(); i++) {
            musicList.get(i).progress = 0;
            musicList.get(i).playing = false;
        }

        callback.onPlaybackReset();
    }
}
