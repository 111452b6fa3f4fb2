/*
 * Turns download broadcasts into UI updates on the main activity's fragments. The intent action
 * picks the case, and the "video_id" extra picks which home-list adapter rows change, matched
 * ignoring case. Progress, start, completion and failure each update those rows and the home
 * fragment's isDownloading flag. Completion also selects and reloads the completed-videos tab and
 * starts a MediaUtils.LinkFetchTask, while cancel and error remove the row and show a failure
 * message.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.adapter.HomeDownloadAdapter;
import app.util.MediaUtils;
import downloader.ResultData;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.fragment.CompleteFragment;
import com.zenmeto.tiktokdownloader.fragment.CompleteVideoFragment;
import com.zenmeto.tiktokdownloader.fragment.HomeFragment;

import java.util.Random;

public class DownloadStatusReceiver
        extends BroadcastReceiver {

    public final MainActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        String videoId = intent.getStringExtra("video_id");
        String downloadStatus = intent.getAction();
        switch (downloadStatus) {
            case "progress_update": {
                // The progress arrives as a Bundle extra under the key "progress", which itself
                // holds a serializable ResultData under the same key.
                ResultData progress = (ResultData) intent.getBundleExtra("progress").getSerializable("progress");
                // Progress is applied only while the home fragment is visible; otherwise the
                // broadcast is dropped, including the isDownloading update.
                if (!this.activity.mHomeFragment.isHidden()) {
                    HomeFragment homeFragment = (HomeFragment) this.activity.mHomeFragment;
                    HomeDownloadAdapter adapter = homeFragment.adapter;
                    // only refresh the list after more than ten updates
                    if (adapter != null && ++adapter.progressTicks > 10) {
                        // estimatedProgress grows by a random 1 to 5 per refresh only while it is
                        // at most 80, so it can end at up to 85, for example 80 plus 5.
                        if (adapter.estimatedProgress <= 80) {
                            int step = new Random().nextInt(5) + 1;
                            adapter.estimatedProgress += step;
                        }
                        for (int i = 0; i < adapter.items.size(); i++) {
                            // Every row with this video id gets the new progress object and is
                            // redrawn on its own, not the whole list.
                            if (adapter.items.get(i).getVideoId().equalsIgnoreCase(videoId)) {
                                adapter.items.get(i).progress = progress;
                                adapter.notifyItemChanged(i);
                                adapter.progressTicks = 0;
                            }
                        }
                    }
                    homeFragment.isDownloading = true;
                }
                break;
            }
            case "download_complete": {
                HomeFragment homeFragment = (HomeFragment) this.activity.mHomeFragment;
                HomeDownloadAdapter adapter = homeFragment.adapter;
                if (adapter != null) {
                    // Reset so the next download's estimate starts again from zero.
                    adapter.estimatedProgress = 0;
                    for (int i = 0; i < adapter.items.size(); i++) {
                        if (adapter.items.get(i).getVideoId().equalsIgnoreCase(videoId)) {
                            // Matching rows move to status 3 on completion, against status 1 set
                            // when the download starts.
                            adapter.items.get(i).status = 3;
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
                homeFragment.isDownloading = false;
                CompleteFragment completeFragment = (CompleteFragment) this.activity.mCompletedFragment;
                // Any exception from selecting the first tab or reloading the video list is
                // printed and swallowed, so the link fetch below still runs.
                try {
                    completeFragment.tabLayout.getTabAt(0).select();
                    ((CompleteVideoFragment) completeFragment.videoFragment).reload();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                new MediaUtils.LinkFetchTask().execute(new String[0]);
                break;
            }
            // Cancel and error share one branch: the user sees the download-failed message and the
            // matching row is removed.
            case "download_cancel":
            case "download_error": {
                HomeFragment homeFragment = (HomeFragment) this.activity.mHomeFragment;
                homeFragment.showMessage(homeFragment.getString(R.string.txt_download_failed));
                HomeDownloadAdapter adapter = homeFragment.adapter;
                if (adapter != null) {
                    adapter.estimatedProgress = 0;
                    int position = -1;
                    // The loop keeps the last matching index, so if several rows share the id only
                    // the last one is removed.
                    for (int i = 0; i < adapter.items.size(); i++) {
                        if (adapter.items.get(i).getVideoId().equalsIgnoreCase(videoId)) {
                            position = i;
                        }
                    }
                    if (position > -1) {
                        adapter.items.remove(position);
                        // The whole list is redrawn because removing a row shifts the position of
                        // every row after it.
                        adapter.notifyDataSetChanged();
                    }
                }
                homeFragment.isDownloading = false;
                break;
            }
            case "download_start": {
                HomeFragment homeFragment = (HomeFragment) this.activity.mHomeFragment;
                HomeDownloadAdapter adapter = homeFragment.adapter;
                if (adapter != null) {
                    for (int i = 0; i < adapter.items.size(); i++) {
                        if (adapter.items.get(i).getVideoId().equalsIgnoreCase(videoId)) {
                            // Matching rows are marked with status 1 when their download begins.
                            adapter.items.get(i).status = 1;
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
                homeFragment.isDownloading = true;
                break;
            }
            default:
                break;
        }
    }

    public DownloadStatusReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
