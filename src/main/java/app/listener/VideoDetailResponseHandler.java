/*
 * Parses a video detail reply into a VideoInfo, then follows the same save-and-download path as
 * TikTokLinkResponseHandler. An empty reply, one without the detail object, or any JSON parse
 * failure sends the same link back through HomeFragment.requestVideoData. A transport error shows
 * a try-again message instead. Parsing copies the id, description, media addresses, author, music
 * and counts, taking the first entry of each URL list.
 */
package app.listener;

import android.os.Environment;
import android.text.TextUtils;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.fragment.HomeFragment;
import com.koushikdutta.async.future.FutureCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.database.CacheStore;
import app.model.AppConfig;
import app.model.MusicItem;
import app.model.VideoAuthor;
import app.model.VideoInfo;
import app.model.VideoMedia;
import app.model.VideoStatistics;
import app.util.AdManager;
import app.util.MediaUtils;

public class VideoDetailResponseHandler implements FutureCallback<String> {
    public final HomeFragment fragment;
    /**
     * The original link is kept so the same request can be issued again when the reply is
     * unusable.
     */
    public final String link;

    @Override
    public void onCompleted(Exception exc, String response) {
        // A reply that arrives after the user has left the screen has nowhere to show.
        if (this.fragment.getActivity() == null) {
            return;
        }
        HomeFragment homeFragment;
        String message;
        // Stays null unless every parse step succeeds; the null check after the try block is what
        // sends partial parses to a retry.
        VideoInfo videoInfo = null;
        if (exc == null) {
            // This is only a substring test. A reply that mentions aweme_detail but lacks the
            // object still reaches the parser, fails there, and is retried through the catch.
            if (TextUtils.isEmpty(response) || !response.contains("aweme_detail")) {
                HomeFragment.requestVideoData(this.fragment, this.link);
                return;
            }
            // Fields are filled into a fresh object that is assigned to videoInfo only at the end,
            // so an exception midway leaves videoInfo null.
            VideoInfo parsedVideo = new VideoInfo();
            try {
                // Every getJSONObject, getString, getLong or getInt call throws JSONException when
                // its key is missing, so one absent field aborts the whole parse.
                JSONObject detailJson = new JSONObject(response).getJSONObject("aweme_detail");
                parsedVideo.setId(detailJson.getString("aweme_id"));
                parsedVideo.setDesc(detailJson.getString("desc"));
                // download_addr is read twice: its uri here, and its url_list further down.
                JSONObject videoJson = detailJson.getJSONObject("video");
                parsedVideo.setVideo(new VideoMedia());
                parsedVideo.getVideo().setUri(videoJson.getJSONObject("download_addr").getString("uri"));
                parsedVideo.getVideo().setDuration(videoJson.getLong("duration"));
                // A url_list may be empty; only its first entry is kept. For example, a cover list
                // of three URLs stores the first, and an empty list leaves the field unset.
                JSONArray coverList = videoJson.getJSONObject("cover").getJSONArray("url_list");
                if (coverList.length() > 0) {
                    parsedVideo.getVideo().setCover(coverList.get(0).toString());
                }
                JSONArray originCoverList = videoJson.getJSONObject("origin_cover").getJSONArray("url_list");
                if (originCoverList.length() > 0) {
                    parsedVideo.getVideo().setOriginCover(originCoverList.get(0).toString());
                }
                JSONArray dynamicCoverList = videoJson.getJSONObject("dynamic_cover").getJSONArray("url_list");
                if (dynamicCoverList.length() > 0) {
                    parsedVideo.getVideo().setDynamicCover(dynamicCoverList.get(0).toString());
                }
                // The first download address fills both downloadAddr and downloadUrl.
                JSONArray downloadAddrList = videoJson.getJSONObject("download_addr").getJSONArray("url_list");
                if (downloadAddrList.length() > 0) {
                    parsedVideo.getVideo().setDownloadAddr(downloadAddrList.get(0).toString());
                    parsedVideo.getVideo().setDownloadUrl(downloadAddrList.get(0).toString());
                }
                // The first play address fills playAddr, playUrl and streamUrl alike.
                JSONArray playAddrList = videoJson.getJSONObject("play_addr").getJSONArray("url_list");
                if (playAddrList.length() > 0) {
                    parsedVideo.getVideo().setPlayAddr(playAddrList.get(0).toString());
                    parsedVideo.getVideo().setPlayUrl(playAddrList.get(0).toString());
                    parsedVideo.getVideo().setStreamUrl(playAddrList.get(0).toString());
                }
                // The author block is required, like the video block; its avatar lists follow the
                // same first-entry rule as the covers.
                parsedVideo.setAuthor(new VideoAuthor());
                JSONObject authorJson = detailJson.getJSONObject("author");
                parsedVideo.getAuthor().setUid(authorJson.getString("uid"));
                parsedVideo.getAuthor().setUniqueId(authorJson.getString("unique_id"));
                parsedVideo.getAuthor().setNickname(authorJson.getString("nickname"));
                parsedVideo.getAuthor().setSecUid(authorJson.getString("sec_uid"));
                // Verified means custom_verify is a non-empty string. getString still throws if
                // the key is absent, so a missing key fails the parse rather than meaning
                // unverified.
                parsedVideo.getAuthor().setVerified(!TextUtils.isEmpty(authorJson.getString("custom_verify")));
                JSONArray avatarThumbList = authorJson.getJSONObject("avatar_thumb").getJSONArray("url_list");
                if (avatarThumbList.length() > 0) {
                    parsedVideo.getAuthor().setAvatarThumb(avatarThumbList.get(0).toString());
                }
                JSONArray avatarMediumList = authorJson.getJSONObject("avatar_medium").getJSONArray("url_list");
                if (avatarMediumList.length() > 0) {
                    parsedVideo.getAuthor().setAvatarMedium(avatarMediumList.get(0).toString());
                }
                JSONArray avatarLargerList = authorJson.getJSONObject("avatar_larger").getJSONArray("url_list");
                if (avatarLargerList.length() > 0) {
                    parsedVideo.getAuthor().setAvatarLarger(avatarLargerList.get(0).toString());
                }
                // The music data is nested inside the video item here, unlike ConvertCallback,
                // which stores a MusicItem on its own.
                parsedVideo.setMusic(new MusicItem());
                JSONObject musicJson = detailJson.getJSONObject("music");
                parsedVideo.getMusic().setId(musicJson.getString("mid"));
                parsedVideo.getMusic().setTitle(musicJson.getString("title"));
                parsedVideo.getMusic().setOwnerHandle(musicJson.getString("owner_handle"));
                // getBoolean accepts a JSON boolean or the strings true/false and throws on
                // anything else.
                parsedVideo.getMusic().setOriginal(musicJson.getBoolean("is_original"));
                JSONArray musicPlayUrlList = musicJson.getJSONObject("play_url").getJSONArray("url_list");
                if (musicPlayUrlList.length() > 0) {
                    parsedVideo.getMusic().setPlayUrl(musicPlayUrlList.get(0).toString());
                }
                JSONArray musicCoverThumbList = musicJson.getJSONObject("cover_thumb").getJSONArray("url_list");
                if (musicCoverThumbList.length() > 0) {
                    parsedVideo.getMusic().setCoverThumb(musicCoverThumbList.get(0).toString());
                }
                JSONArray musicCoverMediumList = musicJson.getJSONObject("cover_medium").getJSONArray("url_list");
                if (musicCoverMediumList.length() > 0) {
                    parsedVideo.getMusic().setCoverMedium(musicCoverMediumList.get(0).toString());
                }
                parsedVideo.setStatistics(new VideoStatistics());
                // All four counts are required, and a missing one sends the link to a retry.
                JSONObject statisticsJson = detailJson.getJSONObject("statistics");
                parsedVideo.getStatistics().setDiggCount(statisticsJson.getInt("digg_count"));
                parsedVideo.getStatistics().setCommentCount(statisticsJson.getInt("comment_count"));
                parsedVideo.getStatistics().setPlayCount(statisticsJson.getInt("play_count"));
                parsedVideo.getStatistics().setShareCount(statisticsJson.getInt("share_count"));
                videoInfo = parsedVideo;
            } catch (JSONException ex) {
                // A parse failure is only logged here; the recovery is the retry just below.
                ex.printStackTrace();
            }
            if (videoInfo == null) {
                HomeFragment.requestVideoData(this.fragment, this.link);
                return;
            }
            // The input is cleared and the dialog hidden only once a usable video exists; the
            // retry paths above leave both as they were.
            this.fragment.edtLink.getText().clear();
            ((MainActivity) this.fragment.getActivity()).hideLoadingDialog();
            // A known id skips the download and ends in the already-downloaded message.
            if (CacheStore.getInstance().getVideo(videoInfo.getId()) == null) {
                // The name is TTok_ plus a 15-character local-time stamp plus .mp4, so two lookups
                // in the same second share a name.
                String timestampName = "TTok_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                String fileName = timestampName + ".mp4";
                videoInfo.fileName = fileName;
                videoInfo.linkUrl = this.fragment.linkUrl;
                // This stored path is the file DeleteVideoListener removes later.
                videoInfo.filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath() + File.separator + fileName;
                // videoUrl and coverUrl are read back through the VideoMedia getters, not taken
                // straight from the reply.
                videoInfo.videoUrl = videoInfo.getVideo().getVideoUrl();
                videoInfo.coverUrl = videoInfo.getVideo().getCoverUrl();
                // The raw duration number from the reply becomes the display string stored on the
                // item.
                videoInfo.duration = MediaUtils.formatDuration(videoInfo.getVideo().getDuration());
                this.fragment.showVideo(videoInfo);
                App.downloadVideo(videoInfo);
                // The flag is set only after the download has been handed to App.
                this.fragment.downloaded = true;
                AppConfig adConfig = App.getAdConfig();
                // The ad appears only when both switches are on; DetailInterstitialCallback
                // receives this handler.
                if (adConfig.adsEnabled && adConfig.interstitialEnabled) {
                    AdManager.showInterstitial(this.fragment.getActivity(), new DetailInterstitialCallback(this));
                    return;
                }
                return;
            }
            homeFragment = this.fragment;
            message = homeFragment.getResources().getString(R.string.txt_already_download);
        } else {
            ((MainActivity) this.fragment.getActivity()).hideLoadingDialog();
            // Transport failure: the dialog is hidden and the user is asked to try again.
            homeFragment = this.fragment;
            message = homeFragment.getString(R.string.txt_video_try_again);
        }
        homeFragment.showMessage(message);
    }

    public VideoDetailResponseHandler(HomeFragment homeFragment, String link) {
        this.fragment = homeFragment;
        this.link = link;
    }
}
