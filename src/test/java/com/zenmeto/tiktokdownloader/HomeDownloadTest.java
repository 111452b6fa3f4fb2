/*
 * Drives the Home page end to end under Robolectric: each test starts a local media API that
 * serves files from a fresh temp folder, builds MainActivity, types a share link into Home's field
 * and clicks Download. Lookups and downloads finish off the main thread, so the tests poll the
 * main looper with TestSupport.idleUntil until a row or a toast appears. Shared app state is reset
 * before each test, and the server is stopped after it. The tests cover a normal download and its
 * duplicate, rotation with the exit sheet open, the web-page fallback, replies arriving after the
 * screen is gone, and the input and network checks.
 */
package com.zenmeto.tiktokdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.dialog.FinishDialog;
import com.zenmeto.tiktokdownloader.fragment.CompleteFragment;
import com.zenmeto.tiktokdownloader.fragment.CompleteVideoFragment;
import com.zenmeto.tiktokdownloader.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;

import app.cookie.webview.dialog.WebViewDialog;
import app.listener.TikTokLinkResponseHandler;
import app.listener.VideoDetailResponseHandler;
import app.model.VideoInfo;
import mediaapi.MediaApiServer;

/**
 * The Home page's job: a pasted share link is resolved, looked up on the media API stand-in and
 * the video downloaded into the download folder, then listed under Completed › Video.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDownloadTest {
    /**
     * Temp folder the media API serves from; a test writes <id>.mp4 here and then downloads the
     * share link for that id.
     */
    private File media;
    private MediaApiServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        // Runs before the server starts and the activity is built, so neither sees state left by
        // an earlier test.
        TestSupport.reset();
        media = Files.createTempDirectory("media").toFile();
        server = TestSupport.startMediaApi(media);
        // setup() takes the activity through create, start and resume; the 100 ms idle then runs
        // delayed main-looper posts before the Home fragment is read.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Must be read again after a configuration change, because the activity and its fragments
        // are recreated, as the rotation test does.
        home = (HomeFragment) activity.mHomeFragment;
    }

    @After
    public void tearDown() {
        // Drains main-looper tasks still queued so their callbacks run before the server goes
        // away.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private void download(String link) {
        // Idles first so ButterKnife's click debounce, which is re-armed on the looper, lets this
        // click through.
        shadowOf(Looper.getMainLooper()).idle();
        home.edtLink.setText(link);
        home.btDownload.performClick();
    }

    /** Downloads the link and waits until its Home row is complete. */
    private void downloadToCompletion(String link) {
        download(link);
        // Complete means exactly one row whose status is 3; the wait gives up after 20 s.
        TestSupport.idleUntil(() -> home.adapter.getItemCount() == 1 && home.adapter.items.get(0).status == 3, 20000);
        // A short extra idle lets the RecyclerView rebind the row after its status changes, so
        // later view checks see the final layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void idleUntilToast(int message) {
        // Resolves the string once, outside the lambda, and compares it with the latest toast on
        // each poll.
        String text = activity.getString(message);
        TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void linkDownloadsVideoIntoFolderAndCompletedList() throws Exception {
        // The nanoTime suffix gives every run a fresh id, so a file or record from an earlier test
        // cannot be mistaken for this download.
        String id = "7" + System.nanoTime();
        byte[] bytes = new byte[6000];
        // Seed 1 makes the 6000 bytes the same on every run; the saved file is later compared with
        // them byte for byte.
        new Random(1).nextBytes(bytes);
        Files.write(new File(media, id + ".mp4").toPath(), bytes);

        downloadToCompletion(server.getShareLink(id));

        VideoInfo video = home.adapter.items.get(0);
        assertEquals(id, video.getId());
        // The saved file lives under external storage in TTok/TTok Downloader, named by the row's
        // fileName.
        File file = new File(Environment.getExternalStorageDirectory(), "TTok/TTok Downloader/" + video.fileName);
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        // The link field is cleared once the video has been found.
        assertEquals("", home.edtLink.getText().toString());
        View row = home.recyclerView.getLayoutManager().findViewByPosition(0);
        // The row shows the file name without its extension, so "abc.mp4" is shown as "abc".
        assertEquals(video.fileName.replace(".mp4", ""), ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.lvComplete).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.lvProgress).getVisibility());

        // The Completed page's video tab must have picked up the same download.
        CompleteVideoFragment videos = (CompleteVideoFragment) ((CompleteFragment) activity.mCompletedFragment).videoFragment;
        RecyclerView completed = videos.recyclerView;
        assertEquals(1, completed.getAdapter().getItemCount());

        // Downloading the same id again is refused with the already-downloaded toast, and the
        // Completed list stays at one entry.
        download(server.getShareLink(id));
        idleUntilToast(R.string.txt_already_download);
        assertEquals(1, completed.getAdapter().getItemCount());
    }

    /** Turned with the exit sheet open, the main screen keeps its sheet, pages and download rows. */
    @Test
    public void rotatedScreenKeepsItsSheetAndItsDownloadRow() throws Exception {
        String id = "7" + System.nanoTime();
        // 3000 zero bytes are enough, because this test only checks that the row completes.
        Files.write(new File(media, id + ".mp4").toPath(), new byte[3000]);
        // Back on the main screen opens the exit sheet tagged "finish" instead of finishing.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // "+land" switches to landscape; configurationChange then recreates the activity, so
        // activity and home are fetched again below.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        home = (HomeFragment) activity.mHomeFragment;
        // Looked up in the new activity's fragment manager, so a showing sheet proves it was
        // restored across the recreation.
        FinishDialog sheet = (FinishDialog) activity.getSupportFragmentManager().findFragmentByTag("finish");
        assertTrue(sheet.getDialog().isShowing());
        // Dismissed so it does not cover the Home page during the download below.
        sheet.dismiss();

        downloadToCompletion(server.getShareLink(id));
        View row = home.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lvComplete).getVisibility());
    }

    /** After a first download, an unknown video falls back to the web page, which downloads it. */
    @Test
    public void unknownVideoFallsBackToWebPage() throws Exception {
        String first = "7" + System.nanoTime();
        Files.write(new File(media, first + ".mp4").toPath(), new byte[3000]);
        // The fallback is only checked once a first download has succeeded.
        downloadToCompletion(server.getShareLink(first));
        // This file backs the link the web page will hand back later in the test.
        Files.write(new File(media, "web.mp4").toPath(), new byte[2000]);

        // No file backs id 404, which makes it the unknown video that triggers the web-page
        // fallback.
        download(server.getShareLink("404"));
        TestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("WebViewDialog") != null, 10000);
        shadowOf(Looper.getMainLooper()).idle();

        WebViewDialog dialog = (WebViewDialog) activity.getSupportFragmentManager().findFragmentByTag("WebViewDialog");
        String page = "https://musicallydown.com/?err";
        // The dialog must have loaded the fallback page's error address.
        assertEquals(page, shadowOf(dialog.webView).getLastLoadedUrl());
        // The dialog's WebView uses the same user agent as Home's hidden tikWebView.
        assertEquals(home.tikWebView.getSettings().getUserAgentString(), dialog.webView.getSettings().getUserAgentString());
        // The page finishing hands its URL to the Home page's hidden WebView.
        WebView web = dialog.webView;
        // Robolectric's WebView loads nothing, so the client's onPageFinished is called by hand to
        // stand in for the page finishing.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        assertEquals(page, shadowOf(home.tikWebView).getLastLoadedUrl());

        // The page gives its download link, then its cover, and the video downloads.
        shadowOf(home.tikWebView).getWebViewClient().onPageFinished(home.tikWebView, page);
        // Lets the delayed script evaluation that follows the page finishing get posted and run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        String link = server.getBaseUrl() + "/media/web.mp4";
        // Script results come back JSON-encoded, so each string value is wrapped in quotes; the
        // first reply is the video link and the second is the cover.
        shadowOf(home.tikWebView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + link + "\"");
        shadowOf(home.tikWebView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + server.getBaseUrl() + "/media/web.jpg\"");
        // Index 0 is checked, so the fallback row is expected at the top, ahead of the first
        // download's row, and it must finish with status 3.
        TestSupport.idleUntil(() -> link.equals(home.adapter.items.get(0).videoUrl) && home.adapter.items.get(0).status == 3, 20000);
    }

    /** Replies that come back after the user has left the main screen are dropped. */
    @Test
    public void repliesAfterLeavingTheScreenAreDropped() throws Exception {
        String id = "7" + System.nanoTime();
        Files.write(new File(media, id + ".mp4").toPath(), new byte[3000]);
        download(server.getShareLink(id));
        // Destroys the screen while the lookup for this link is still in flight.
        controller.pause().stop().destroy();
        // the media API's reply arrives on the main looper while the screen is gone
        for (int i = 0; i < 75; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The handlers are also called directly with failures, to check that late errors neither
        // add rows nor crash the destroyed screen.
        new VideoDetailResponseHandler(home, id).onCompleted(new IOException("late"), null);
        new TikTokLinkResponseHandler(home).onCompleted(new IOException("late"), null);
        // No row means neither the pending download nor the late failures reached the adapter.
        assertEquals(0, home.adapter.getItemCount());
    }

    @Test
    public void checksShowTheirMessages() {
        // An empty link is rejected synchronously, so the toast is checked without idling.
        download("");
        assertEquals(activity.getString(R.string.txt_please_paste_url_and_download), ShadowToast.getTextOfLatestToast());

        // Cleared so the null check below sees only toasts from the next click.
        ShadowToast.reset();
        // A link that is not a share link is ignored without any toast.
        download("https://example.com/@user/video/1");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // The share link resolves, but the media API cannot be reached.
        App.setMediaApiUrl("http://127.0.0.1:1/video/");
        download(server.getShareLink("1"));
        idleUntilToast(R.string.txt_video_try_again);

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the check fails before any request, so the toast is already there
        // without idling.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        download(server.getShareLink("1"));
        assertEquals(activity.getString(R.string.txt_no_internet), ShadowToast.getTextOfLatestToast());
    }
}
