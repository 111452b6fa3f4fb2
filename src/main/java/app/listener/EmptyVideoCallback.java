/*
 * A ReadyListener whose start callback does nothing. The fragment passed to the constructor is
 * discarded.
 */
package app.listener;

import com.zenmeto.tiktokdownloader.fragment.CompleteVideoFragment;

import downloader.ReadyListener;

public class EmptyVideoCallback implements ReadyListener {
    public EmptyVideoCallback(CompleteVideoFragment completeVideoFragment) {
    }

    @Override
    public void onStart() {
    }
}
