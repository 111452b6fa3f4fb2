/*
 * Reacts to pager page changes in the main activity. Pages 1 and 2 hide the app bar, any other
 * page shows it, and every change restyles the bottom bar. Visits to page 2 are counted on the
 * activity, and once the count reaches the shared static MediaUtils.pageAdThreshold, an
 * interstitial may be shown and a new random threshold drawn.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import app.model.AppConfig;
import app.util.AdManager;
import app.util.MediaUtils;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.application.App;

import java.util.Random;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public PageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onPageScrollStateChanged(int n) {
    }

    @Override
    public void onPageScrolled(int n, float f, int n2) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            this.activity.hideAppBar();
        } else if (position == 2) {
            this.activity.hideAppBar();
            if (++this.activity.trendingVisits >= MediaUtils.pageAdThreshold) {
                // nextInt(10) gives 0 to 9, so the threshold is 1 to 10; for example, 3 gives a
                // threshold of 4, and the check passes again on the fourth later visit to page 2.
                MediaUtils.pageAdThreshold = new Random().nextInt(10) + 1;
                this.activity.trendingVisits = 0;
                // The counter and threshold reset even when ads are disabled, so the counting
                // simply restarts.
                AppConfig appConfig = App.getAdConfig();
                if (appConfig.adsEnabled && appConfig.pageAdEnabled) {
                    AdManager.showInterstitial(this.activity, new AdManager.InterstitialCallback(){

                        @Override
                        public void onShown() {
                        }

                        @Override
                        public void onClosed() {
                            // Loads the next interstitial only after this one closes, so a later
                            // threshold hit has an ad to show.
                            AdManager.loadInterstitial(PageChangeListener.this.activity);
                        }
                    });
                }
            }
        } else {
            this.activity.showAppBar();
        }
        this.activity.setBottomBarStyle(position);
    }
}
