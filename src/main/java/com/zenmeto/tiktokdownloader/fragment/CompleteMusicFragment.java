/*
 * Shows the audio records kept in the Table_MUSIC table as a newest-first list and plays them
 * through a MusicPlayer wrapper around one static MediaPlayer. loadMusic rereads the table,
 * deletes records whose files are gone, and builds a new adapter and a new wrapper. It runs when
 * the view is created and each time the page gains menu visibility; losing visibility stops
 * playback. A row tap goes through MusicCallback to playTrack, which toggles or switches tracks
 * and posts a PlaybackProgressTicker. Progress arrives as PlaybackProgressEvent, and
 * PlayerCallback marks the row that started as playing.
 */
package com.zenmeto.tiktokdownloader.fragment;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.application.App;

import app.adapter.MusicAdapter;
import app.audio.MusicCompletionListener;
import app.audio.MusicPlayer;
import app.base.BaseFragment;
import app.database.CacheStore;
import app.listener.PlaybackProgressTicker;
import app.model.AppConfig;
import app.model.MusicItem;
import app.model.PlaybackProgressEvent;
import app.util.AdManager;
import app.util.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import json.JsonMapper;

public class CompleteMusicFragment extends BaseFragment {

    /**
     * Track index that each fresh MusicPlayer starts at after a load.
     */
    public static final int DEFAULT_POSITION = 0;
    public MusicPlayer audioPlayer;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.adViewNative)
    public TemplateView adViewNative;
    public View rootView;
    /**
     * Replaced by a new list on every load and handed both to the adapter and to the player as its
     * playlist.
     */
    public ArrayList<MusicItem> musicList = new ArrayList<>();
    public MusicAdapter musicAdapter;
    /**
     * Bound to the looper of the thread that constructs the fragment; playTrack posts its progress
     * ticks here.
     */
    public Handler handler = new Handler();

    //EVENT -------------------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventChangeProgress(final PlaybackProgressEvent event) {
        // index is a row position in the adapter's list; only that one row gets the new progress
        // and is redrawn.
        final int index = event.index;
        final int progress = event.progress;
        if (musicAdapter != null) {
            musicAdapter.musicList.get(index).progress = progress;
            musicAdapter.notifyItemRangeChanged(index, 1);
        }
    }

    //LOAD LISTEN -------------------------------------------------------------------------

    public MusicCallback adapterListener = new MusicCallback();

    /**
     * The list's row callback; the row listeners and the more-sheet reach this fragment through
     * fragment.
     */
    public class MusicCallback implements MusicAdapter.MusicListener {
        public final CompleteMusicFragment fragment = CompleteMusicFragment.this;

        @Override
        public void onPlay(final MusicItem music, final int position) {
            playTrack(CompleteMusicFragment.this, music, position);
        }

        @Override
        public void onDelete(final MusicItem music, final int position) {
            // Removes the row from the shown list only; positions at or past the item count are
            // ignored, and the later rows shift up by one.
            if (musicAdapter != null && position < musicAdapter.getItemCount()) {
                musicAdapter.musicList.remove(position);
                musicAdapter.notifyItemRangeRemoved(position, 1);
            }
        }

        @Override
        public void onPlaybackReset() {
            // redraws the rows that resetPlayback cleared
            if (musicAdapter != null)
                musicAdapter.notifyDataSetChanged();
        }
    }

    //PLAY TRACK -------------------------------------------------------------------------

    public static void playTrack(final CompleteMusicFragment target, final MusicItem item, final int position) {
        // Tapping the row that is already playing acts as a stop: playback ends, every row is
        // reset, and nothing new starts.
        if (target.audioPlayer.isPlaying() && position == target.audioPlayer.position) {
            target.audioPlayer.stop();
            if (target.musicAdapter != null)
                target.musicAdapter.resetPlayback();
            return;
        } //if

        // The new position is stored first because the start block below reads the track at
        // audioPlayer.position.
        target.audioPlayer.position = position;

        // Switching away from another playing track stops it and clears its row before the new one
        // starts.
        if (target.audioPlayer.isPlaying()) {
            target.audioPlayer.stop();
            if (target.musicAdapter != null)
                target.musicAdapter.resetPlayback();
        }

        // start the selected track when the shared player is idle
        final MusicPlayer audioPlayer = target.audioPlayer;
        final MediaPlayer player = MusicPlayer.player;
        // A track is started only when the static player exists and is idle; with a null playlist
        // the player just resumes whatever source it already holds.
        if (player != null && !player.isPlaying()) {
            final ArrayList<MusicItem> playlist = audioPlayer.playlist;
            if (playlist != null) {
                if (playlist.size() > 0) {
                    try {
                        // Errors from setDataSource, prepare or start, such as a bad path or a
                        // wrong player state, are caught and printed; onTrackSelected is then
                        // skipped and no row is marked.
                        Uri uri = Uri.fromFile(new File(audioPlayer.playlist.get(audioPlayer.position).filePath));
                        MusicPlayer.player.setDataSource(audioPlayer.activity, uri);
                        MusicPlayer.player.prepare();
                        MusicPlayer.player.getDuration();
                        MusicPlayer.player.start();
                        audioPlayer.callback.onTrackSelected(audioPlayer.position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                MusicPlayer.player.start();
            }
        }

        /* progress bar fake */
        int duration = MediaUtils.getVideoDurationMillis(target.getActivity(), item.filePath);
        // Progress is not read from the player: the file's duration is split into 100 steps, so
        // 45000 ms gives a tick every 450 ms, and a file under 100 ms gives an interval of 0.
        int interval = duration / 100;
        target.handler.postDelayed(new PlaybackProgressTicker(target, position, interval), interval);
    }

    //LOAD DATA -------------------------------------------------------------------------

    public PlayerCallback playerListener = new PlayerCallback();

    /**
     * The player's callback; MusicCompletionListener reaches this fragment through fragment.
     */
    public class PlayerCallback implements MusicPlayer.PlaybackCallback {
        public final CompleteMusicFragment fragment = CompleteMusicFragment.this;

        @Override
        public void onTrackSelected(final int position) {
            // Clears progress and the playing flag on every row, then flags only position, which
            // must be a valid index in the adapter's list.
            if (musicAdapter != null) {
                for (int i = 0; i < musicAdapter.musicList.size(); i++) {
                    musicAdapter.musicList.get(i).progress = 0;
                    musicAdapter.musicList.get(i).playing = false;
                } //for

                musicAdapter.musicList.get(position).playing = true;
                musicAdapter.notifyDataSetChanged();
            }
        }
    }

    public final void loadMusic() {
        // The ad view starts hidden. It is shown only when both the global native ad switch and the
        // music-specific flag are on.
        adViewNative.setVisibility(View.GONE);
        final AppConfig adConfig = App.getAdConfig();
        if (adConfig.nativeEnabled) {
            if (adConfig.musicNativeAd) {
                AdManager.showNativeAd(getActivity(), adViewNative);
            }
        }

        nestedScrollView.setNestedScrollingEnabled(false);
        CacheStore cacheStore = CacheStore.getInstance();
        ArrayList<MusicItem> localList = new ArrayList<>();
        // Opens the store's database and keeps it in cacheStore.database; the finally block closes
        // it even when a row's JSON fails to parse.
        SQLiteDatabase database = cacheStore.database = cacheStore.helper.getWritableDatabase();
        try {
            Cursor cursor = database.rawQuery("select * from Table_MUSIC", new String[0]);
            // An empty table leaves localList empty, and the page shows an empty list.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // each row keeps the item as JSON in its second column
                        String json = cursor.getString(1);
                        localList.add(JsonMapper.getMapper().fromJson(json, MusicItem.class));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        } finally {
            cacheStore.database.close();
        }
        musicList = new ArrayList<>();
        // Records whose file no longer exists are deleted from the store as they are found; for
        // example, five records with two files gone show three rows and delete two records.
        for (int i = 0; i < localList.size(); i++) {
            MusicItem item = localList.get(i);
            File file = new File(item.filePath);
            if (!file.exists())
                CacheStore.getInstance().deleteMusic(item);
            else {
                musicList.add(item);
            }
        }
        // Reversed so that the rows read last are shown first.
        Collections.reverse(musicList);
        // Change animations are turned off so the frequent single-row progress updates redraw in
        // place instead of cross-fading.
        RecyclerView.ItemAnimator itemAnim = recyclerView.getItemAnimator();
        if (itemAnim instanceof SimpleItemAnimator) {
            SimpleItemAnimator animator = (SimpleItemAnimator) itemAnim;
            animator.setSupportsChangeAnimations(false);
        }
        musicAdapter = new MusicAdapter(getContext(), musicList, adapterListener);
        recyclerView.setAdapter(musicAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A new wrapper is created on each load, pointing at the fresh list and the first track.
        // The static MediaPlayer is created only once; its completion listener is set again on
        // each load, so it reaches this wrapper and this fragment's rows.
        audioPlayer = new MusicPlayer(getActivity(), playerListener);
        audioPlayer.playlist = musicList;
        audioPlayer.position = DEFAULT_POSITION;
        // The static MediaPlayer outlives this fragment and later loads; it is created on the
        // first load only and set to the music audio stream.
        if (MusicPlayer.player == null) {
            MusicPlayer.player = new MediaPlayer();
            MusicPlayer.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        MusicPlayer.player.setOnCompletionListener(new MusicCompletionListener(audioPlayer));
    }

    //INIT -------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_complete_music, container, false);
        ButterKnife.bind(this, rootView);

        // loadMusic touches the bound views, so it must run after ButterKnife.bind.
        loadMusic();

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // Subscribes getEventChangeProgress until onDetach unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);

        // Becoming visible rereads the table, so audio converted while the page was hidden shows
        // up; being hidden stops playback.
        if (visible) {
            loadMusic();
        }
        else {
            try {
                // audioPlayer stays null until the first load has run.
                if (audioPlayer != null)
                    audioPlayer.stop();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
