/*
 * Shows the video records kept in the Table_VIDEO table as a newest-first list, with an optional
 * native ad. loadVideos reads each row's JSON into a VideoInfo and deletes records whose file path
 * is empty or no longer exists. It hands the rest to a fresh VideoAdapter, and it runs when the
 * view is created and again through reload. Deleting a row through VideoCallback removes it both
 * from the shown list and from the store.
 */
package com.zenmeto.tiktokdownloader.fragment;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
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

import app.adapter.VideoAdapter;
import app.base.BaseFragment;
import app.database.CacheStore;
import app.model.AppConfig;
import app.model.VideoInfo;
import app.util.AdManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import json.JsonMapper;

public class CompleteVideoFragment extends BaseFragment {

    public static final int DEFAULT_POSITION = 0;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.adViewNative)
    public TemplateView adViewNative;

    public View rootView;
    public VideoAdapter videoAdapter;

    public VideoCallback adapterListener = new VideoCallback();

    /**
     * The list's row callback; the row listeners reach this fragment through fragment.
     */
    public class VideoCallback implements VideoAdapter.VideoListener {
        public final CompleteVideoFragment fragment = CompleteVideoFragment.this;

        @Override
        public void onDelete(final VideoInfo video, final int position) {
            // Out-of-range positions are ignored; otherwise the row leaves the list, later rows
            // shift up by one, and the record is deleted from the store.
            if (videoAdapter != null && position < videoAdapter.getItemCount()) {
                videoAdapter.videoList.remove(position);
                videoAdapter.notifyItemRangeRemoved(position, 1);
                CacheStore.getInstance().deleteVideo(video);
            }
        }
    }

    //LOAD DATA -------------------------------------------------------------------------

    public void reload() {
        // Rereads the table and rebuilds the list by running loadVideos.
        loadVideos();
    }

    public final void loadVideos() {

        // The ad view is hidden first and shown again only when both the global native switch and
        // the video-specific flag are on.
        adViewNative.setVisibility(View.GONE);
        final AppConfig adConfig = App.getAdConfig();
        if (adConfig.nativeEnabled) {
            if (adConfig.videoNativeAd) {
                AdManager.showNativeAd(getActivity(), adViewNative);
            }
        }

        nestedScrollView.setNestedScrollingEnabled(false);
        final CacheStore cacheStore = CacheStore.getInstance();
        final ArrayList<VideoInfo> localVideoList = new ArrayList<>();
        // The store's database is opened for this read and closed in finally, even when a row's
        // JSON fails to parse.
        SQLiteDatabase database = cacheStore.database = cacheStore.helper.getWritableDatabase();
        try {
            Cursor cursor = database.rawQuery("select * from Table_VIDEO", new String[0]);
            // An empty table yields an empty list and an empty adapter.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // each row keeps the item as JSON in its second column
                        String json = cursor.getString(1);
                        localVideoList.add(JsonMapper.getMapper().fromJson(json, VideoInfo.class));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        } finally {
            cacheStore.database.close();
        }
        final ArrayList<VideoInfo> videoList = new ArrayList<>();
        for (int i = 0; i < localVideoList.size(); i++) {
            final VideoInfo video = localVideoList.get(i);
            // TextUtils.isEmpty covers both a null and an empty path, so new File never receives
            // null; such records and those whose file is gone are deleted from the store.
            if (TextUtils.isEmpty(video.filePath) || !new File(video.filePath).exists()) {
                CacheStore.getInstance().deleteVideo(video);
            } else {
                videoList.add(video);
            }
        }
        // Reversed so that the last row read is shown first.
        Collections.reverse(videoList);
        RecyclerView.ItemAnimator itemAnim = recyclerView.getItemAnimator();
        // Change animations are off so row updates redraw in place without cross-fading.
        if (itemAnim instanceof SimpleItemAnimator) {
            final SimpleItemAnimator animator = (SimpleItemAnimator) itemAnim;
            animator.setSupportsChangeAnimations(false);
        }
        // A new adapter replaces the old one on each load, so the callback's videoAdapter always
        // refers to the list on screen.
        videoAdapter = new VideoAdapter(getContext(), videoList, adapterListener);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    //INIT -------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_complete_video, container, false);
        ButterKnife.bind(this, rootView);

        // loadVideos needs the bound views, so it runs after ButterKnife.bind.
        loadVideos();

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

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
