package app.listener;

import com.zenmeto.tiktokdownloader.fragment.CompleteVideoFragment;

public class EmptyVideoCallback implements e.e.e_2 {
    public EmptyVideoCallback(CompleteVideoFragment completeVideoFragment) {
    }

    @Override // e.e.e_2
    public void a() {
    }
}
