/*
 * Robolectric tests of the video player screen, driven through the real activities and the app's
 * ExoPlayer instance. After TestSupport.reset, setUp writes a 20 s WAV clip under a .mp4 name into
 * a fresh temp folder. Each test then opens VideoPlayerActivity with an intent whose "model" extra
 * is a VideoInfo JSON pointing at that clip, or reaches it by tapping the row in MainActivity's
 * Completed list. The tests press buttons or dispatch touches, then check the static
 * VideoPlayerActivity.player and view visibility. The player works on its own thread, so settle
 * alternates main-looper clock steps with real sleeps until buffering ends, while idle and click
 * only drain the main looper. tearDown destroys whichever controllers a test built.
 */
package com.zenmeto.tiktokdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;
import com.zenmeto.tiktokdownloader.fragment.CompleteFragment;
import com.zenmeto.tiktokdownloader.player.CustomDefaultTimeBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;

import app.database.CacheDbHelper;
import app.model.VideoInfo;
import json.JsonMapper;

/** The player screen (issue 10), opened from a Completed › Video row as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * The clip written by setUp; both intent() and the Completed-row test point the player at it.
     */
    private File file;
    /**
     * Holds only the last activity opened by open(); tearDown destroys that one, so a test that
     * reopens must destroy the earlier one itself first.
     */
    private ActivityController<VideoPlayerActivity> controller;
    /**
     * Set only by the Completed-row test; it stays null elsewhere, which tearDown skips.
     */
    private ActivityController<MainActivity> mainController;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // 20 s of 8 kHz 8-bit mono PCM: media the player's extractors can read without a codec
        file = new File(Files.createTempDirectory("player").toFile(), "clip.mp4");
        // A 44-byte header plus 160000 data bytes. At 8000 one-byte samples a second that makes 20
        // s, the 20000 ms the first test expects from getDuration. WAV integers are little-endian,
        // hence the byte order.
        ByteBuffer wav = ByteBuffer.allocate(44 + 160000).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size 36 + 160000 is the file length minus its first 8 bytes. After it come fmt
        // size 16, format 1 (PCM), 1 channel, 8000 Hz, byte rate 8000 (8000 × 1 channel × 1 byte),
        // block align 1, 8 bits, then the data length.
        wav.put("RIFF".getBytes()).putInt(36 + 160000).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(160000);
        // The test relies on the player reading these WAV bytes despite the .mp4 name, since it
        // expects no player error.
        Files.write(file.toPath(), wav.array());
    }

    @After
    public void tearDown() {
        // Walks each resumed activity back down through its lifecycle in order, skipping
        // controllers this test never built.
        for (ActivityController<?> opened : new ActivityController<?>[] {controller, mainController}) {
            if (opened != null) {
                opened.pause().stop().destroy();
            }
        }
        // Runs main-looper tasks posted during the teardown before the test ends.
        idle();
    }

    @Test
    public void playTapOnACompletedRowPlaysThatFile() throws Exception {
        // Seeds one completed video straight into the app's cache database, as key_id plus the
        // model JSON, so the Completed list has exactly one row.
        VideoInfo video = new VideoInfo();
        video.setId("v1");
        video.fileName = file.getName();
        video.filePath = file.getAbsolutePath();
        ContentValues values = new ContentValues();
        values.put("key_id", "v1");
        values.put("key_model", JsonMapper.getMapper().toJson(video));
        SQLiteDatabase db = CacheDbHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.insert("Table_VIDEO", null, values);
        db.close();

        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // Switches to the Completed tab; idle lets the resulting main-thread work finish before
        // the list is looked up.
        main.findViewById(R.id.lvBottomCompleted).performClick();
        idle();
        RecyclerView list = ((CompleteFragment) main.mCompletedFragment).videoFragment.getView().findViewById(R.id.recyclerView);
        // Measured and laid out by hand, 1080 wide and at most 1920 tall, so a holder for row 0 is
        // bound and can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // The row tap starts the player; Robolectric records the intent rather than launching it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Builds the player from the very intent the app started, so its extras are the app's own.
        open(shadowOf(main).getNextStartedActivity());
        // The media URI must be the clip file, which shows the row passed its filePath through.
        assertEquals(Uri.fromFile(file), VideoPlayerActivity.player.getCurrentMediaItem().localConfiguration.uri);
        // The error and duration become known only after the player thread has prepared the media.
        settle();
        assertNull(VideoPlayerActivity.player.getPlayerError());
        assertEquals(20000, VideoPlayerActivity.player.getDuration());
    }

    @Test
    public void forwardAndRewindMoveFiveSeconds() throws Exception {
        // paused at 2 s, so the position only moves by the tap
        VideoPlayerActivity activity = openPausedAt(2000);
        Player player = VideoPlayerActivity.player;

        // From 2000 ms, forward adds 5000 ms: 2000 + 5000 = 7000.
        click(activity.btForward_5);
        settle();

        assertEquals(7000, player.getCurrentPosition());

        click(activity.btRewind_5);
        // This is read straight after the tap with no settle, so the check relies on the player
        // reporting a requested seek position at once: 7000 − 5000 = 2000.
        assertEquals(2000, player.getCurrentPosition());
    }

    @Test
    public void lockHidesTheControlsAndUnlockBringsThemBack() {
        VideoPlayerActivity activity = open(intent());

        // Locking must hide the whole controller and show only the unlock button and its overlay;
        // unlocking reverses all three.
        click(activity.findViewById(R.id.btPlayerLock));
        assertEquals(View.GONE, activity.videoControllerView.getVisibility());
        assertEquals(View.VISIBLE, activity.btPlayerUnLock.getVisibility());
        assertEquals(View.VISIBLE, activity.lvUnLokView.getVisibility());

        click(activity.btPlayerUnLock);
        assertEquals(View.VISIBLE, activity.videoControllerView.getVisibility());
        assertEquals(View.GONE, activity.btPlayerUnLock.getVisibility());
        assertEquals(View.GONE, activity.lvUnLokView.getVisibility());
    }

    @Test
    public void guideShowsOnTheFirstRunOnly() {
        VideoPlayerActivity first = open(intent());
        assertEquals(View.VISIBLE, first.lvPlayerGuide.getVisibility());
        // Dismissing the guide must be remembered beyond this instance, since the second activity
        // is a new one.
        click(first.lvPlayerGuide);
        assertEquals(View.GONE, first.lvPlayerGuide.getVisibility());
        // Destroyed here because open() overwrites controller, and tearDown would only reach the
        // newer one.
        controller.pause().stop().destroy();

        VideoPlayerActivity second = open(intent());
        // Hides and reshows the controls so a guide tied to them would reappear now; it must stay
        // gone.
        second.playerView.hideController();
        second.playerView.showController();
        assertEquals(View.GONE, second.lvPlayerGuide.getVisibility());
    }

    @Test
    public void modeButtonShowsTheNewModeOverThePlayerAndKeepsIt() {
        VideoPlayerActivity first = open(intent());
        // One tap moves to mode 2, whose label appears in the player view's error-message text.
        click(first.findViewById(R.id.btPlayerMode));
        TextView message = first.playerView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_error_message);
        assertEquals(first.getString(R.string.txt_player_mode_2), message.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
        // After 2600 ms of looper time the label must be hidden, so its hide delay is at most
        // that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(View.GONE, message.getVisibility());
        controller.pause().stop().destroy();

        // A fresh activity reading mode 2 shows the choice was stored, not only held by the first
        // instance.
        assertEquals(2, open(intent()).playerPreferences.mode);
    }

    @Test
    public void timeBarTakesATouchOnlyNearItsEnd() throws Exception {
        // Paused mid-clip at 10 of 20 s, so a seek in either direction would show.
        VideoPlayerActivity activity = openPausedAt(10000);
        Player player = VideoPlayerActivity.player;
        CustomDefaultTimeBar bar = activity.findViewById(R.id.exo_progress);

        // A touch 2 px inside the bar's left bound, moved 4 px, must leave the position at 10000.
        touch(bar, bar.seekBounds.left + 2, 4);
        assertEquals(10000, player.getCurrentPosition());

        // A touch 2 px inside the right bound, dragged 60 px left, must still seek past 10000, so
        // only this touch is taken.
        touch(bar, bar.seekBounds.right - 2, -60);
        assertTrue(player.getCurrentPosition() > 10000);
    }

    /** Presses at x, moves dx and lets go. */
    private static void touch(View view, float x, float dx) {
        // All three events share one down time, with event times 0, 10 and 20 ms after it, so the
        // view sees a single gesture.
        long time = SystemClock.uptimeMillis();
        // Vertical middle of the view, so the touch falls inside it on that axis.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
    }

    private Intent intent() {
        VideoInfo video = new VideoInfo();
        // Only filePath is set, which is all the player screen is given here through the "model"
        // extra.
        video.filePath = file.getAbsolutePath();
        return new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("model", JsonMapper.getMapper().toJson(video));
    }

    private VideoPlayerActivity open(Intent intent) {
        // setup() runs the activity through create, start and resume, so the player exists when
        // this returns.
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        return controller.get();
    }

    /** Opens the player on the clip, paused at the position. */
    private VideoPlayerActivity openPausedAt(long position) throws InterruptedException {
        VideoPlayerActivity activity = open(intent());
        // Paused first so the position stays where it is set while settle advances the clock.
        VideoPlayerActivity.player.pause();
        VideoPlayerActivity.player.seekTo(position);
        settle();
        return activity;
    }

    /** Lets the player's own thread work until it has left BUFFERING; its delayed steps wait for the clock. */
    private static void settle() throws InterruptedException {
        // At most 400 rounds of 10 ms, about 4 s of both looper time and real time. It stops as
        // soon as the state is no longer BUFFERING, and at the cap it simply returns.
        for (int i = 0; i < 400 && VideoPlayerActivity.player.getPlaybackState() == Player.STATE_BUFFERING; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private static void click(View view) {
        view.performClick();
        // performClick leaves posted work queued; idling runs it so the assertions see its result.
        idle();
    }

    private static void idle() {
        // Runs only tasks already due; delayed ones need idleFor, as the mode test uses.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
