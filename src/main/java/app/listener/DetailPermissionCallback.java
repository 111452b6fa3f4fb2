package app.listener;

import app.util.AdManager;

public class DetailPermissionCallback implements AdManager.InterstitialCallback {
    public final VideoDetailResponseHandler owner;

    @Override // app.util.AdManager.InterstitialCallback
    public void onAdFailed() {
    }

    public DetailPermissionCallback(VideoDetailResponseHandler videoDetailResponseHandler) {
        this.owner = videoDetailResponseHandler;
    }

    @Override // app.util.AdManager.InterstitialCallback
    public void onAdClosed() {
        AdManager.loadInterstitial(this.owner.fragment.getActivity());
    }
}
