// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves:
// no ad ever fills.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
