/*
 * Plays a downloaded video in ExoPlayer and publishes it through a media session. onCreate decodes
 * the VideoInfo from JSON, turns its file path into a file URI, attaches the listeners, then
 * builds, prepares and starts the player; onStop pauses it and onDestroy releases it through
 * closePlayer. The player, the volume boost and the controller flags are static, so the listener
 * classes reach them without a reference, and they outlive any one instance until closePlayer
 * clears them. Toolbar buttons copy the link, open the video's page or the app, share the file,
 * boost the volume and seek five seconds.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ui.TimeBar;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.player.CustomPlayerView;

import app.audio.PlayerPreferences;
import app.base.BaseActivity;
import app.helper.UiUtils;
import app.listeners.GuideDismissListener;
import app.listeners.MediaMetadataProvider;
import app.listeners.PlaybackModeClickListener;
import app.listeners.PlayerScrubListener;
import app.listeners.ControllerVisibilityListener;
import app.listeners.UnlockClickListener;
import app.listeners.WindowInsetsListener;
import app.model.VideoInfo;
import app.util.MediaUtils;
import json.JsonMapper;

import java.io.File;
import java.util.Locale;

/**
 * Plays one downloaded video from its local file. The video comes as Gson JSON in the extra
 * "model".
 */
public class VideoPlayerActivity extends BaseActivity {
    /**
     * The one player; the player listeners reach it here.
     */
    public static SimpleExoPlayer player;
    /**
     * Only ever set to true in this class, right after the player is prepared.
     */
    public static boolean videoAvailable;
    public static boolean controllerVisible;
    public static boolean controllerActive;
    public static LoudnessEnhancer loudnessEnhancer;
    public static final boolean IS_TIMEOUT_ENABLED = true;
    /**
     * One shared instance; its answer follows the player's live state, not a stored flag.
     */
    public static final TimeoutHelper timeoutHelper = new TimeoutHelper();

    @BindView(R.id.lvTopToolbar)
    public LinearLayout lvTopToolbar;
    @BindView(R.id.btBack)
    public ImageView btBack;
    @BindView(R.id.btCopy)
    public ImageView btCopy;
    @BindView(R.id.btTikTok)
    public ImageView btTikTok;
    @BindView(R.id.btShare)
    public ImageView btShare;
    @BindView(R.id.btVolume)
    public ImageView btVolume;
    @BindView(R.id.btForward_5)
    public ImageView btForward_5;
    @BindView(R.id.btRewind_5)
    public ImageView btRewind_5;
    @BindView(R.id.exo_controls_background)
    public FrameLayout videoControllerView;
    @BindView(R.id.btPlayerUnLock)
    public ImageView btPlayerUnLock;
    @BindView(R.id.lvUnLokView)
    public RelativeLayout lvUnLokView;
    @BindView(R.id.lvPlayerGuide)
    public RelativeLayout lvPlayerGuide;

    public CustomPlayerView playerView;
    public PlayerPreferences playerPreferences;
    public VideoInfo currentVideo;
    public String videoUri;
    public MediaSessionCompat mediaSession;
    public MediaSessionConnector mediaSessionConnector;
    public boolean isScrubbing;
    public boolean wasPlaying;
    public boolean scrubCompleted;
    public boolean hasScrubbed;
    public SeekParameters savedSeekParameters;

    /**
     * Tells whether the controller hides itself after a timeout, which it does only while the
     * video plays.
     */
    public static class TimeoutHelper {
        public boolean isEnabled() {
            // False when there is no player, before onCreate or after closePlayer, and also while
            // the player is paused or buffering.
            return player != null && player.isPlaying();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this, getWindow().getDecorView());
        setTransparentStatusBar(this);
        playerView = findViewById(R.id.playerView);
        playerPreferences = new PlayerPreferences(this);
        // The intent must carry a "model" extra with a filePath, because the next line
        // dereferences both.
        currentVideo = JsonMapper.getMapper().fromJson(getIntent().getStringExtra("model"), VideoInfo.class);
        // Plays the local copy, not the remote address, so the file must exist at filePath.
        videoUri = Uri.fromFile(new File(currentVideo.filePath)).toString();

        // Listeners are joined before the player arrives, so no controller change is missed.
        findViewById(R.id.lvPlayerRoot).setOnApplyWindowInsetsListener(new WindowInsetsListener(this));
        findViewById(R.id.btPlayerLock).setOnClickListener(new UnlockClickListener(this));
        findViewById(R.id.btPlayerMode).setOnClickListener(new PlaybackModeClickListener(this));
        lvPlayerGuide.setOnClickListener(new GuideDismissListener(this));
        ((TimeBar) findViewById(R.id.exo_progress)).addListener(new PlayerScrubListener(this));
        playerView.setControllerVisibilityListener(new ControllerVisibilityListener(this));

        // Assigned to the static field before setPlayer, so the listeners, which read it from
        // here, see the same player the view does.
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(videoUri));
        player.prepare();
        // Playback begins by itself once preparation finishes.
        player.setPlayWhenReady(true);
        videoAvailable = true;

        mediaSession = new MediaSessionCompat(this, "VideoPlayer");
        // The session exposes playback to system media controls; the connector forwards their
        // commands to the player and takes metadata from MediaMetadataProvider.
        mediaSessionConnector = new MediaSessionConnector(mediaSession);
        mediaSessionConnector.setMediaMetadataProvider(new MediaMetadataProvider(this));
        mediaSessionConnector.setPlayer(player);
        // Activation comes last, after the player is attached, so controllers never see a session
        // without one.
        mediaSession.setActive(true);

        // The controls open with the screen; on the first run the guide comes with them.
        playerView.showController();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            // Pauses rather than releases, so the position is kept while the screen is away;
            // release waits for onDestroy.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        closePlayer();
        super.onDestroy();
    }

    /**
     * Releases the player, its media session and the volume boost.
     */
    public void closePlayer() {
        // Order matters: the connector lets go of the player before the session and the player are
        // released, and the null check makes a second call do nothing.
        if (player != null) {
            mediaSessionConnector.setPlayer(null);
            mediaSession.release();
            player.release();
            player = null;
        }
        // Checked apart from the player, since the boost exists only once the volume button has
        // been pressed.
        if (loudnessEnhancer != null) {
            loudnessEnhancer.release();
            loudnessEnhancer = null;
        }
    }

    /**
     * Seeks to a time bar position while the user drags it.
     */
    public void scrubTo(long position) {
        player.seekTo(position);
    }

    @OnClick(R.id.btBack)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btCopy)
    public void onClickCopy() {
        MediaUtils.copyToClipboard(this, currentVideo.linkUrl);
    }

    @OnClick(R.id.btTikTok)
    public void onClickTik() {
        try {
            // With an author, the video's web address is opened. Without one, the app is launched
            // by its package name instead.
            if (currentVideo.getAuthor() != null) {
                // Locale.US keeps the formatting independent of the device's locale.
                String url = String.format(Locale.US, "https://www.tiktok.com/@%s/video/%s",
                        currentVideo.getAuthor().getUniqueId(), currentVideo.getId());
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                // A failure to start either intent falls to the catch below.
                startActivity(getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically"));
            }
        } catch (Exception e) {
            // TikTok cannot be opened, so send the user to its store page
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.zhiliaoapp.musically")));
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btShare)
    public void onClickShare() {
        UiUtils.shareVideo(this, currentVideo.filePath);
    }

    /**
     * Turns the volume boost on or off. The boost works on the player's audio session and is
     * made on first use.
     */
    @OnClick(R.id.btVolume)
    public void onClickVolume() {
        if (loudnessEnhancer == null) {
            // Tied to this player's audio session ID, so closePlayer releases it together with the
            // player.
            loudnessEnhancer = new LoudnessEnhancer(player.getAudioSessionId());
            // Gain in millibels: 10 dB.
            loudnessEnhancer.setTargetGain(1000);
        }
        // A new effect starts disabled, so the first press turns the boost on and each later press
        // flips it; the icon is then chosen from the new state.
        loudnessEnhancer.setEnabled(!loudnessEnhancer.getEnabled());
        btVolume.setImageResource(loudnessEnhancer.getEnabled() ? R.drawable.ic_player_volume_boost : R.drawable.ic_player_volume);
    }

    @OnClick(R.id.btForward_5)
    public void onClickForward() {
        // Example: at 12000 ms this seeks to 17000; no upper bound is applied here.
        player.seekTo(player.getCurrentPosition() + 5000);
    }

    @OnClick(R.id.btRewind_5)
    public void onClickRewind() {
        // Clamped at 0: at 3000 ms it seeks to 0 rather than to -2000.
        player.seekTo(Math.max(player.getCurrentPosition() - 5000, 0));
    }

    /**
     * Undoes UnlockClickListener: the controls come back and the orientation is free again.
     */
    @OnClick(R.id.btPlayerUnLock)
    public void onClickPlayerUnLock() {
        videoControllerView.setVisibility(View.VISIBLE);
        btPlayerUnLock.setVisibility(View.GONE);
        lvUnLokView.setVisibility(View.GONE);
        // UNSPECIFIED hands the orientation choice back to the system.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
