package app.listener;

import com.zenmeto.tiktokdownloader.fragment.CompleteVideoFragment;

public class PauseStubListener implements e.e.c_2 {
    public PauseStubListener(CompleteVideoFragment completeVideoFragment) {
    }

    @Override // e.e.c_2
    public void onPause() {
    }
}
