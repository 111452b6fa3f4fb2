/*
 * Banner listener that makes its container visible once an ad loads; on failure the container's
 * visibility is left as it was.
 */
package app.util;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

public class BannerAdListener extends AdListener {
    public final RelativeLayout container;

    public BannerAdListener(RelativeLayout container) {
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        container.setVisibility(View.VISIBLE);
    }
}
