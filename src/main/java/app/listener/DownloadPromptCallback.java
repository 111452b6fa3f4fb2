package app.listener;

import app.util.AdManager;

public class DownloadPromptCallback implements AdManager.InterstitialCallback {
    public final TikTokLinkResponseHandler owner;

    @Override // app.util.AdManager.InterstitialCallback
    public void onAdFailed() {
    }

    public DownloadPromptCallback(TikTokLinkResponseHandler tikTokLinkResponseHandler) {
        this.owner = tikTokLinkResponseHandler;
    }

    @Override // app.util.AdManager.InterstitialCallback
    public void onAdClosed() {
        AdManager.loadInterstitial(this.owner.fragment.getActivity());
    }
}
