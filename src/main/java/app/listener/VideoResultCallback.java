/*
 * A ResultListener with an empty progress callback, so progress reports are ignored. The
 * constructor's fragment argument is not kept.
 */
package app.listener;

import com.zenmeto.tiktokdownloader.fragment.CompleteVideoFragment;

import downloader.ResultData;
import downloader.ResultListener;

public class VideoResultCallback implements ResultListener {
    public VideoResultCallback(CompleteVideoFragment completeVideoFragment) {
    }

    @Override
    public void onProgress(ResultData resultData) {
    }
}
