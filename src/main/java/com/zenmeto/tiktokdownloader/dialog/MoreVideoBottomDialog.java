/*
 * Shows a bottom sheet of actions for one downloaded video: close, copy its link, convert it to
 * MP3, share it, delete it, or open it in the browser or the video app. Each click handler casts
 * the callback to VideoMoreActions and reaches the hosting fragment and the video through it. The
 * videoInfo field is read only in onCreateView, to hide the convert row. Clicks arrive through the
 * view binding that ButterKnife.bind installs in onCreateView, so every handler depends on
 * onCreateView having run. onStart stretches the sheet and posts a sizer that runs once the view
 * is on screen.
 */
package com.zenmeto.tiktokdownloader.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.fragment.CompleteVideoFragment;

import app.dialog.BaseDialogFragment;
import app.helper.UiUtils;
import app.listener.CancelClickListener;
import app.listener.ConvertCallback;
import app.listener.ConvertCancelListener;
import app.listener.DeleteVideoListener;
import app.listener.EmptyVideoCallback;
import app.listener.PauseStubListener;
import app.listener.VideoMoreActions;
import app.model.MusicItem;
import app.model.VideoInfo;
import app.ui.dialog.MoreVideoSheetSizer;
import app.util.MediaUtils;

import downloader.DownloadRequest;
import downloader.DownloadTask;

import java.io.File;
import java.util.Locale;

public class MoreVideoBottomDialog extends BaseDialogFragment {
    public View rootView;
    /**
     * Declared as the empty ActionHandler interface, but every handler casts it to
     * VideoMoreActions, whose owner and video fields supply the fragment and the video the actions
     * work on.
     */
    public ActionHandler callback;
    public VideoInfo videoInfo;
    @BindView(R.id.design_bottom_sheet)
    public LinearLayout design_bottom_sheet;
    @BindView(R.id.lvBottomConvert)
    public LinearLayout lvBottomConvert;

    @OnClick(R.id.btClose)
    public void onClickClose() {
        dismiss();
    }

    @OnClick(R.id.lvBottomCopy)
    public void onClickCopyLink() {
        // Copies the video's link and shows a confirmation; unlike the other actions, it leaves
        // the sheet open.
        VideoMoreActions actions = (VideoMoreActions) callback;
        MediaUtils.copyToClipboard(actions.owner.fragment.getContext(), actions.video.linkUrl);
        CompleteVideoFragment fragment = actions.owner.fragment;
        fragment.showMessage(fragment.getString(R.string.txt_url_copied_to_clipboard));
    }

    @OnClick(R.id.lvBottomConvert)
    public void onClickConvert() {
        VideoMoreActions actions = (VideoMoreActions) callback;
        CompleteVideoFragment fragment = actions.owner.fragment;
        VideoInfo video = actions.video;
        // When offline, only a message is shown; dismiss below runs on both branches.
        if (MediaUtils.isNetworkAvailable(fragment.getActivity())) {
            ((MainActivity) fragment.getActivity())
                    .showLoadingDialog(fragment.getString(R.string.txt_converting_to_mp3));
            // Title and target path are written onto the MusicItem before the download starts, so
            // ConvertCallback receives them. The path is dirPath plus a separator plus fileName.
            // For example, a fileName of "clip" gives "<storage><download path>/clip.mp3".
            MusicItem music = video.getMusic();
            music.title = video.getTitle();
            music.filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + App.getDownloadPath() + File.separator + video.fileName + ".mp3";
            String url = music.getPlayUrl();
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath();
            String fileName = video.fileName + ".mp3";
            DownloadRequest request = new DownloadRequest(url, dirPath, fileName);
            DownloadTask task = new DownloadTask(request);
            // All three listeners are set before start, so every callback from the task goes to
            // the fragment.
            task.startListener = new EmptyVideoCallback(fragment);
            task.pauseListener = new PauseStubListener(fragment);
            task.cancelListener = new ConvertCancelListener(fragment);
            task.start(new ConvertCallback(fragment, music));
        } else {
            fragment.showMessage(fragment.getResources().getString(R.string.txt_no_internet));
        }
        dismiss();
    }

    @OnClick(R.id.lvBottomShare)
    public void onClickShare() {
        VideoMoreActions actions = (VideoMoreActions) callback;
        UiUtils.shareVideo(actions.owner.fragment.getActivity(), actions.video.filePath);
        dismiss();
    }

    @OnClick(R.id.lvBottomDelete)
    public void onClickDelete() {
        VideoMoreActions actions = (VideoMoreActions) callback;
        Context context = actions.owner.fragment.getContext();
        String title = actions.owner.fragment.getString(R.string.txt_warning);
        String message = actions.owner.fragment.getString(R.string.txt_sure_you_want_to_delete);
        String positiveText = actions.owner.fragment.getString(R.string.txt_delete);
        String negativeText = actions.owner.fragment.getString(R.string.txt_cancel);
        VideoInfo video = actions.video;
        // Deletion happens only in DeleteVideoListener when the positive button is pressed; this
        // sheet closes at once, without waiting for the answer.
        UiUtils.showConfirmDialog(context, title, message, positiveText, negativeText,
                new DeleteVideoListener(actions, video), CancelClickListener.instance);
        dismiss();
    }

    @OnClick(R.id.lvBottomOpenTikTok)
    public void onClickOpenTik() {
        VideoMoreActions actions = (VideoMoreActions) callback;
        try {
            // With an author, the web URL is built from the author's unique id and the video id.
            // For example, "abc" and "123" give ".../@abc/video/123". Locale.US keeps the
            // formatting independent of the device locale.
            if (actions.video.getAuthor() != null) {
                String url = String.format(Locale.US, "https://www.tiktok.com/@%s/video/%s",
                        actions.video.getAuthor().getUniqueId(), actions.video.getId());
                actions.owner.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                // Without an author, the app is launched by its fixed package name instead. Any
                // exception from either branch, such as no activity to handle the intent, falls
                // through to the store page below.
                Intent launchIntent = actions.owner.fragment.getActivity().getPackageManager()
                        .getLaunchIntentForPackage("com.zhiliaoapp.musically");
                actions.owner.fragment.startActivity(launchIntent);
            }
        } catch (Exception e) {
            // TikTok cannot be opened, so send the user to its store page
            actions.owner.fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.zhiliaoapp.musically")));
            e.printStackTrace();
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getView is usable here because onCreateView returned the inflated rootView.
        if (dialog != null) {
            design_bottom_sheet = getView().findViewById(R.id.design_bottom_sheet);
            design_bottom_sheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        View parent = getView();
        // Posting defers the sizing to a later turn of the UI thread's queue, after onStart has
        // returned.
        parent.post(new MoreVideoSheetSizer(this, parent));
    }

    public MoreVideoBottomDialog(VideoInfo videoInfo, ActionHandler callback) {
        this.callback = callback;
        this.videoInfo = videoInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        rootView = inflater.inflate(R.layout.dlg_more_video_bottom, container, false);
        ButterKnife.bind(this, rootView);
        // Runs after bind, which fills lvBottomConvert. Hiding the row removes the only way to
        // reach onClickConvert for a video without music.
        if (videoInfo.getMusic() == null) {
            lvBottomConvert.setVisibility(View.GONE);
        }
        return rootView;
    }

    public interface ActionHandler {
    }
}
