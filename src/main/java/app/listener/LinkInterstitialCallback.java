/*
 * Interstitial ad callback with an empty onShown; onClosed asks AdManager to load another
 * interstitial for the owner handler's fragment's activity.
 */
package app.listener;

import app.util.AdManager;

public class LinkInterstitialCallback implements AdManager.InterstitialCallback {
    public final TikTokLinkResponseHandler owner;

    @Override // app.util.AdManager.InterstitialCallback
    public void onShown() {
    }

    public LinkInterstitialCallback(TikTokLinkResponseHandler tikTokLinkResponseHandler) {
        this.owner = tikTokLinkResponseHandler;
    }

    @Override // app.util.AdManager.InterstitialCallback
    public void onClosed() {
        // The activity is taken at close time; a detached fragment yields null here.
        AdManager.loadInterstitial(this.owner.fragment.getActivity());
    }
}
