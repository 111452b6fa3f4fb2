// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves:
// no ad ever fills.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
