/*
 * Handles the reply to a video lookup started from the home screen. A failed request shows a
 * try-again message, and a reply carrying the error marker is handed to
 * HomeFragment.loadTikTokPage. Otherwise the JSON is parsed into a VideoInfo. A video not yet
 * cached gets a timestamped file name and path, is shown, and is passed to App.downloadVideo, with
 * an interstitial ad when enabled. A video already cached only produces an already-downloaded
 * message.
 */
package app.listener;

import android.os.Environment;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.fragment.HomeFragment;
import com.koushikdutta.async.future.FutureCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.database.CacheStore;
import app.model.AppConfig;
import app.model.VideoInfo;
import app.util.AdManager;
import app.util.MediaUtils;
import json.JsonMapper;

public class TikTokLinkResponseHandler implements FutureCallback<String> {
    public final HomeFragment fragment;

    @Override
    public void onCompleted(Exception exc, String response) {
        // A reply that arrives after the user has left the screen has nowhere to show.
        if (this.fragment.getActivity() == null) {
            return;
        }
        HomeFragment homeFragment;
        String message;
        if (exc == null) {
            // The error marker is matched as an exact substring, spacing included. The marker
            // branch neither hides the loading dialog nor clears the input.
            if (!response.contains("{\"error\":true}")) {
                this.fragment.edtLink.getText().clear();
                ((MainActivity) this.fragment.getActivity()).hideLoadingDialog();
                VideoInfo videoInfo = JsonMapper.getMapper().fromJson(response, VideoInfo.class);
                // The cache lookup by id is the duplicate check: a known id skips the download and
                // falls through to the message at the end.
                if (CacheStore.getInstance().getVideo(videoInfo.getId()) == null) {
                    // The yyyyMMdd_HHmmss pattern gives a 15-character local-time stamp, so the
                    // name is TTok_ plus 15 characters plus .mp4. Two lookups within the same
                    // second get the same name.
                    String timestampName = "TTok_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    String fileName = timestampName + ".mp4";
                    videoInfo.fileName = fileName;
                    videoInfo.linkUrl = this.fragment.linkUrl;
                    // filePath joins the external storage root, App's download folder and the file
                    // name; DeleteVideoListener later deletes the file at this path.
                    videoInfo.filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath() + File.separator + fileName;
                    videoInfo.videoUrl = videoInfo.getVideo().getVideoUrl();
                    videoInfo.coverUrl = videoInfo.getVideo().getCoverUrl();
                    videoInfo.duration = MediaUtils.formatDuration(videoInfo.getVideo().getDuration());
                    this.fragment.showVideo(videoInfo);
                    App.downloadVideo(videoInfo);
                    this.fragment.downloaded = true;
                    AppConfig adConfig = App.getAdConfig();
                    // The interstitial is shown only when both the global ad switch and the
                    // interstitial switch are on; both branches return without a message.
                    if (adConfig.adsEnabled && adConfig.interstitialEnabled) {
                        AdManager.showInterstitial(this.fragment.getActivity(), new LinkInterstitialCallback(this));
                        return;
                    }
                    return;
                }
                homeFragment = this.fragment;
                message = homeFragment.getResources().getString(R.string.txt_already_download);
            } else {
                HomeFragment.loadTikTokPage(this.fragment);
                return;
            }
        } else {
            ((MainActivity) this.fragment.getActivity()).hideLoadingDialog();
            // The request itself failed: the dialog is hidden and the user is asked to try again.
            homeFragment = this.fragment;
            message = homeFragment.getString(R.string.txt_video_try_again);
        }
        homeFragment.showMessage(message);
    }

    public TikTokLinkResponseHandler(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
