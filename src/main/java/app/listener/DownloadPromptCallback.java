package app.listener;

import app.util.AdManager;

public class DownloadPromptCallback implements AdManager.InterstitialCallback {
    public final TikTokLinkResponseHandler owner;

    @Override // app.util.AdManager.InterstitialCallback
    public void onShown() {
    }

    public DownloadPromptCallback(TikTokLinkResponseHandler tikTokLinkResponseHandler) {
        this.owner = tikTokLinkResponseHandler;
    }

    @Override // app.util.AdManager.InterstitialCallback
    public void onClosed() {
        AdManager.loadInterstitial(this.owner.fragment.getActivity());
    }
}
