/*
 * A LifecycleListener whose pause callback is empty, so pausing has no effect here. The fragment
 * argument is dropped.
 */
package app.listener;

import com.zenmeto.tiktokdownloader.fragment.CompleteVideoFragment;

import downloader.LifecycleListener;

public class PauseStubListener implements LifecycleListener {
    public PauseStubListener(CompleteVideoFragment completeVideoFragment) {
    }

    @Override
    public void onPause() {
    }
}
