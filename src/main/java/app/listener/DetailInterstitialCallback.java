/*
 * Interstitial ad callback that does nothing when the ad shows and, when it closes, asks AdManager
 * to load the next interstitial for the owner's fragment's activity.
 */
package app.listener;

import app.util.AdManager;

public class DetailInterstitialCallback implements AdManager.InterstitialCallback {
    public final VideoDetailResponseHandler owner;

    @Override // app.util.AdManager.InterstitialCallback
    public void onShown() {
    }

    public DetailInterstitialCallback(VideoDetailResponseHandler videoDetailResponseHandler) {
        this.owner = videoDetailResponseHandler;
    }

    @Override // app.util.AdManager.InterstitialCallback
    public void onClosed() {
        // owner.fragment is read at close time; if that fragment has been detached, getActivity()
        // returns null.
        AdManager.loadInterstitial(this.owner.fragment.getActivity());
    }
}
