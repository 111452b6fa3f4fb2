/*
 * Cancel hook for a DownloadTask. When the task is cancelled it casts the fragment's activity to
 * MainActivity and hides its loading dialog, so the fragment must still be attached to a
 * MainActivity at that moment or the call throws.
 */
package app.listener;

import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.fragment.CompleteVideoFragment;

import downloader.DownloadTask;

/**
 * Hides the "converting" loading dialog when the MP3 download is cancelled.
 */
public class ConvertCancelListener implements DownloadTask.CancelListener {
    public final CompleteVideoFragment fragment;

    public ConvertCancelListener(CompleteVideoFragment completeVideoFragment) {
        this.fragment = completeVideoFragment;
    }

    @Override
    public void onCancel() {
        ((MainActivity) this.fragment.getActivity()).hideLoadingDialog();
    }
}
