/*
 * Waits for the home screen's blank area to finish layout, then measures its height in dp. When
 * native ads are enabled for the home screen, it reveals either the large or the small native ad
 * view and has AdManager load an ad into it. Everything it touches lives on the HomeFragment it
 * holds.
 */
package app.listener;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.fragment.HomeFragment;

import app.model.AppConfig;
import app.util.AdManager;

public class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeFragment fragment;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Global layout fires on every layout pass, so the listener removes itself first; this
        // makes the measurement and ad load happen only once.
        this.fragment.lvBlank.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Converts pixels to dp with rounding. For example, 900 px at density 3.0 gives (int)(300
        // + 0.5) = 300, which is not above 300, so the small ad is chosen.
        int heightDp = (int) ((this.fragment.lvBlank.getHeight() / this.fragment.getActivity().getResources().getDisplayMetrics().density) + 0.5f);
        AppConfig adConfig = App.getAdConfig();
        if (adConfig.nativeEnabled && adConfig.nativeHomeEnabled) {
            // The large native ad only fits when the free area is taller than 300dp.
            if (heightDp > 300) {
                this.fragment.adViewNativeBig.setVisibility(View.VISIBLE);
                AdManager.loadNativeAd(this.fragment.getActivity(), true, this.fragment.adViewNativeBig);
                return;
            }
            // Only one of the two ad views is made visible; the big one keeps whatever visibility
            // the fragment gave it.
            this.fragment.adViewNativeSmall.setVisibility(View.VISIBLE);
            AdManager.loadNativeAd(this.fragment.getActivity(), true, this.fragment.adViewNativeSmall);
        }
    }

    public AdLayoutListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
