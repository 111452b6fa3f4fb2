package app.listener;

import com.zenmeto.tiktokdownloader.fragment.CompleteVideoFragment;

public class VideoResultCallback implements e.e.d_2 {
    public VideoResultCallback(CompleteVideoFragment completeVideoFragment) {
    }

    @Override // e.e.d_2
    public void a(e.e.f_2 resultData) {
    }
}
