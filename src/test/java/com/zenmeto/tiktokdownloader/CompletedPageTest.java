/*
 * Drives MainActivity under Robolectric. Each test first writes JSON rows straight into
 * CacheDbHelper's tables with store, then opens the Completed page through the bottom bar. It then
 * checks the lists, the more-sheets, the row counts and the files on disk. Posted work only runs
 * when a test calls idle or idleFor, so each click is followed by one of them before asserting.
 * row forces a layout first, because the RecyclerView makes no view holders until it is laid out.
 */
package com.zenmeto.tiktokdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;
import com.zenmeto.tiktokdownloader.dialog.MoreMusicBottomDialog;
import com.zenmeto.tiktokdownloader.dialog.MoreVideoBottomDialog;
import com.zenmeto.tiktokdownloader.fragment.CompleteFragment;
import com.zenmeto.tiktokdownloader.fragment.CompleteMusicFragment;
import com.zenmeto.tiktokdownloader.fragment.CompleteVideoFragment;
import com.zenmeto.tiktokdownloader.fragment.HomeFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.nio.file.Files;
import java.time.Duration;

import app.audio.MusicPlayer;
import app.database.CacheDbHelper;
import app.database.VideoDbHelper;
import app.model.MusicItem;
import app.model.VideoInfo;
import json.JsonMapper;
import mediaapi.MediaApiServer;

/** MainActivity's page 1: the Video and MP3 tabs, their more-sheets and the in-row player. */
@RunWith(RobolectricTestRunner.class)
public class CompletedPageTest {

    /**
     * A fresh temporary folder per test. It holds the video and MP3 files the stored rows point
     * to.
     */
    private File folder;
    /**
     * Kept so tearDown can take the last opened activity down. openPage replaces it on each call.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private CompleteFragment page;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // the player is a process-wide singleton too
        MusicPlayer.player = null;
        folder = Files.createTempDirectory("completed").toFile();
    }

    @After
    public void tearDown() {
        // detaches the page's fragments from the process-wide EventBus
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Rows go in as v1, v2 and v3, and v2 has no file. The list shows only v3 then v1, newest
     * first. The table count of 2 shows the row whose file was missing was deleted, not just
     * hidden.
     */
    @Test
    public void videoTabListsStoredVideosNewestFirstDropsMissingFilesAndOpensThePlayer() throws Exception {
        store("Table_VIDEO", "v1", video("v1", true, null));
        store("Table_VIDEO", "v2", video("v2", false, null));
        store("Table_VIDEO", "v3", video("v3", true, null));
        RecyclerView list = openPage().videoFragment.getView().findViewById(R.id.recyclerView);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("clip_v3", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("clip_v1", ((TextView) row(list, 1).findViewById(R.id.tvName)).getText().toString());
        assertEquals(2, count("Table_VIDEO"));

        // The tap must start the player with the video's JSON in the "model" extra.
        row(list, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("v3", JsonMapper.getMapper().fromJson(started.getStringExtra("model"), VideoInfo.class).getId());
    }

    @Test
    public void deleteInTheMoreSheetRemovesRowAndFile() throws Exception {
        VideoInfo video = video("v1", true, null);
        store("Table_VIDEO", "v1", video);
        CompleteVideoFragment tab = (CompleteVideoFragment) openPage().videoFragment;

        sheetRow(tab, R.id.lvBottomDelete);
        // The delete only happens after the confirmation dialog's positive button. idle then runs
        // whatever that click posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(new File(video.filePath).exists());
        assertEquals(0, count("Table_VIDEO"));
        assertEquals(0, tab.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void convertToMp3StoresTheTrackAndOpensTheMp3Tab() throws Exception {
        File media = new File(folder, "media");
        media.mkdirs();
        // The 2048 bytes let the test check afterwards that the stored MP3 is the file the media
        // API served.
        Files.write(new File(media, "v1.mp3").toPath(), new byte[2048]);
        MediaApiServer server = TestSupport.startMediaApi(media);
        try {
            MusicItem music = new MusicItem();
            music.setId("m1");
            music.setPlayUrl(server.getBaseUrl() + "/media/v1.mp3");
            VideoInfo video = video("v1", true, music);
            // the media API's caption, as VideoDetailResponseHandler stores it
            video.setDesc("A caption");
            store("Table_VIDEO", "v1", video);
            page = openPage();
            CompleteMusicFragment mp3Tab = (CompleteMusicFragment) page.musicFragment;

            sheetRow((CompleteVideoFragment) page.videoFragment, R.id.lvBottomConvert);
            // The conversion finishes asynchronously, so the test waits until the MP3 tab
            // (position 1) is selected, with 10000 as the limit given to idleUntil.
            TestSupport.idleUntil(() -> page.tabLayout.getSelectedTabPosition() == 1, 10000);

            assertEquals(1, count("Table_MUSIC"));
            assertEquals(1, mp3Tab.musicAdapter.getItemCount());
            // The stored file has the served length, and the row shows the video's caption as its
            // name.
            assertEquals(2048, new File(mp3Tab.musicAdapter.musicList.get(0).filePath).length());
            assertEquals("A caption", ((TextView) row(mp3Tab.recyclerView, 0).findViewById(R.id.tvName)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void convertWithoutNetworkOnlySaysSo() throws Exception {
        MusicItem music = new MusicItem();
        music.setPlayUrl("http://127.0.0.1:9/none.mp3");
        store("Table_VIDEO", "v1", video("v1", true, music));
        CompleteVideoFragment tab = (CompleteVideoFragment) openPage().videoFragment;
        // The network is taken away after the page opens, so only the convert action sees it
        // missing. It must show the no-internet toast and store nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        sheetRow(tab, R.id.lvBottomConvert);

        assertEquals(activity.getString(R.string.txt_no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("Table_MUSIC"));
    }

    @Test
    public void tappingAnMp3RowPlaysItInTheRowAndASecondTapStopsIt() throws Exception {
        storeSong();
        RecyclerView list = openMp3Tab().recyclerView;

        row(list, 0).performClick();
        idle();
        // the ticker moves the row's seek bar and time while it plays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        View playing = row(list, 0);
        assertTrue(MusicPlayer.player.isPlaying());
        assertEquals(R.drawable.ic_pause_24dp, drawableOf(playing.findViewById(R.id.btPlay)));
        assertEquals(View.VISIBLE, playing.findViewById(R.id.lvSeek).getVisibility());
        assertEquals("00:02", ((TextView) playing.findViewById(R.id.tvCurrentTime)).getText().toString());

        // A second tap on the same row stops playback, restores the play icon and hides the seek
        // bar.
        playing.performClick();
        idle();
        View stopped = row(list, 0);
        assertFalse(MusicPlayer.player.isPlaying());
        assertEquals(R.drawable.ic_play_arrow_24dp, drawableOf(stopped.findViewById(R.id.btPlay)));
        assertEquals(View.GONE, stopped.findViewById(R.id.lvSeek).getVisibility());
    }

    @Test
    public void mp3MoreSheetPlaysAndDeletes() throws Exception {
        storeSong();
        CompleteMusicFragment tab = openMp3Tab();

        musicSheetRow(tab, R.id.lvBottomPlay);
        assertTrue(MusicPlayer.player.isPlaying());
        // Besides the player running, the row's item is marked playing, which the adapter uses for
        // that row.
        assertTrue(tab.musicAdapter.musicList.get(0).playing);

        musicSheetRow(tab, R.id.lvBottomDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, count("Table_MUSIC"));
        assertEquals(0, tab.recyclerView.getAdapter().getItemCount());
    }

    /** An older app's database (version 1, VideoDbHelper's table) is rebuilt when the app updates. */
    @Test
    public void anOlderDatabaseIsRebuiltOnUpdate() throws Exception {
        // The old helper creates and closes its database first, so CacheDbHelper then opens a
        // database that already exists. The one stored row must still be listed.
        new VideoDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().close();
        store("Table_VIDEO", "v1", video("v1", true, null));
        RecyclerView list = openPage().videoFragment.getView().findViewById(R.id.recyclerView);

        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A row bound again to another video shows that video's author, counts and duration. */
    @Test
    public void aRowBoundAgainShowsTheNewVideosAuthorCountsAndDuration() throws Exception {
        VideoInfo plain = video("v1", true, null);
        // Author, statistics, details and duration are added through the JSON tree, and the model
        // is read back from it with the same Gson the app uses.
        JsonObject json = JsonMapper.getMapper().toJsonTree(video("v2", true, null)).getAsJsonObject();
        json.addProperty("details", "d");
        json.addProperty("duration", "00:15");
        json.add("author", JsonParser.parseString("{\"nickname\":\"Ann\"}"));
        json.add("statistics", JsonParser.parseString("{\"diggCount\":5}"));
        VideoInfo full = JsonMapper.getMapper().fromJson(json, VideoInfo.class);
        store("Table_VIDEO", "v1", plain);
        store("Table_VIDEO", "v2", full);
        RecyclerView videos = openPage().videoFragment.getView().findViewById(R.id.recyclerView);
        HomeFragment home = (HomeFragment) activity.mHomeFragment;
        // The home list gets the same two videos in the same order, so both adapters go through
        // the same check.
        home.setVideoList(new ArrayList<>(Arrays.asList(full, plain)));

        // newest first in both lists: row 0 holds the full video, row 1 the plain one
        for (RecyclerView list : Arrays.asList(videos, home.recyclerView)) {
            // Forces a layout so the holder at position 1, the plain video, exists.
            row(list, 1);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
            // Rebinding that holder to position 0, the full video, checks that views a plain bind
            // may hide are shown again.
            list.getAdapter().bindViewHolder(holder, 0);
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.lvAvatar).getVisibility());
            assertEquals("Ann", ((TextView) holder.itemView.findViewById(R.id.tvAvatarName)).getText().toString());
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.lvStatus).getVisibility());
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tvDuration).getVisibility());
        }
    }

    /** A track played to its end resets its row, also on a page built after the player was made. */
    @Test
    public void aTrackPlayedToItsEndResetsItsRowOnARebuiltPage() throws Exception {
        storeSong();
        openMp3Tab();
        // The first page is built and destroyed before the second is opened. End-of-track handling
        // must therefore reach the page that exists when the track ends.
        controller.pause().stop().destroy();
        CompleteMusicFragment tab = openMp3Tab();

        row(tab.recyclerView, 0).performClick();
        idle();
        // 61 s of main-looper time passes the 60000 ms registered in storeSong, so the track plays
        // to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        View ended = row(tab.recyclerView, 0);
        assertFalse(MusicPlayer.player.isPlaying());
        assertEquals(R.drawable.ic_play_arrow_24dp, drawableOf(ended.findViewById(R.id.btPlay)));
        assertEquals(View.GONE, ended.findViewById(R.id.lvSeek).getVisibility());
    }

    // --- helpers

    /** Launches MainActivity and opens its page 1 from the bottom bar. */
    private CompleteFragment openPage() {
        // setup() runs create, start and resume. The bottom-bar click then switches pages, and
        // idle runs the posted fragment work.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.lvBottomCompleted).performClick();
        idle();
        // Only the activity's own fragment manager is searched, so the Completed page must be a
        // top-level fragment.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CompleteFragment) {
                return (CompleteFragment) fragment;
            }
        }
        throw new AssertionError("no Completed page");
    }

    /** Stores one converted MP3 whose file the media shadows can play (60 s). */
    private void storeSong() throws Exception {
        File file = new File(folder, "song.mp3");
        Files.write(file.toPath(), new byte[1024]);
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file));
        // Registers the file's data source with the media shadows. ShadowMediaPlayer then prepares
        // it as a 60000 ms track, and ShadowMediaMetadataRetriever reports the same duration. The
        // file's 1024 bytes are never decoded.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        MusicItem music = new MusicItem();
        music.setId("m1");
        music.title = "Song";
        music.filePath = file.getAbsolutePath();
        store("Table_MUSIC", "m1", music);
    }

    private CompleteMusicFragment openMp3Tab() {
        page = openPage();
        // Tab 1 is the MP3 tab. idle lets its fragment come up before it is returned.
        page.tabLayout.getTabAt(1).select();
        idle();
        return (CompleteMusicFragment) page.musicFragment;
    }

    /** Opens the first MP3 row's more-sheet and taps one of its rows. */
    private void musicSheetRow(CompleteMusicFragment tab, int id) {
        row(tab.recyclerView, 0).findViewById(R.id.btMore).performClick();
        // The sheet is added by a fragment transaction that runs on the main looper, so idle is
        // needed before findFragmentByTag can find it.
        idle();
        MoreMusicBottomDialog sheet = (MoreMusicBottomDialog) tab.getChildFragmentManager()
                .findFragmentByTag(MoreMusicBottomDialog.class.getName());
        // idle after the click runs whatever the sheet row posted, such as dismissing the sheet or
        // opening a dialog.
        sheet.getView().findViewById(id).performClick();
        idle();
    }

    /** Opens the first video row's more-sheet and taps one of its rows. */
    private void sheetRow(CompleteVideoFragment tab, int id) {
        // Same steps as musicSheetRow, using the video tab's child fragment manager and sheet
        // class.
        row(tab.recyclerView, 0).findViewById(R.id.btMore).performClick();
        idle();
        MoreVideoBottomDialog sheet = (MoreVideoBottomDialog) tab.getChildFragmentManager()
                .findFragmentByTag(MoreVideoBottomDialog.class.getName());
        sheet.getView().findViewById(id).performClick();
        idle();
    }

    private View row(RecyclerView list, int position) {
        // Width is exactly 1080, and height is at most 1920. Positions that do not fit in that
        // height get no holder, and the lookup then returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int drawableOf(View view) {
        // Compares by the resource id the shown drawable was created from, so callers can match it
        // against R.drawable values.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private VideoInfo video(String id, boolean withFile, MusicItem music) throws Exception {
        VideoInfo video = new VideoInfo();
        video.setId(id);
        // File names follow clip_<id>.mp4 inside the test folder. The list shows this name, which
        // is why the tests expect clip_v3 and clip_v1.
        video.fileName = "clip_" + id + ".mp4";
        video.filePath = new File(folder, video.fileName).getAbsolutePath();
        video.linkUrl = "https://www.tiktok.com/@user/video/" + id;
        video.setMusic(music);
        // Without the file, the row points at a path that does not exist, which is how the tests
        // build a missing download.
        if (withFile) {
            Files.write(new File(video.filePath).toPath(), new byte[512]);
        }
        return video;
    }

    private static void store(String table, String id, Object model) {
        SQLiteDatabase db = CacheDbHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues values = new ContentValues();
        // Each row holds only an id and the model's JSON, written by the same Gson the app reads
        // with.
        values.put("key_id", id);
        values.put("key_model", JsonMapper.getMapper().toJson(model));
        db.insert(table, null, values);
        db.close();
    }

    private static int count(String table) {
        SQLiteDatabase db = CacheDbHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // select * with no filter, so the count covers every row of the table. The cursor is
        // closed first, then the database in finally.
        try (Cursor cursor = db.rawQuery("select * from " + table, new String[0])) {
            return cursor.getCount();
        } finally {
            db.close();
        }
    }

    private static void idle() {
        // Runs everything already queued on the main looper without moving the clock, so delayed
        // work still waits.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
