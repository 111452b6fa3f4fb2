/*
 * Data holder for the app's remote switches: one boolean per ad placement or feature, a frequency
 * count, the advertised app version and four ad unit ids. The no-argument constructor lets a JSON
 * or document mapper create the object and then fill its fields. Any field the source leaves out
 * stays false, 0 or null, so every switch is off by default. The long constructor sets every field
 * in declaration order.
 */
package app.model;

/**
 * Remote ad and feature switches, read from the Firestore document Conf/AdModel (key names in
 * the comments) and kept as Gson JSON in the "ad_model" preference.
 */
public class AppConfig {
    public boolean repairEnabled;          // isRepair
    public boolean whatsappEnabled;        // isShowingWhatsapp
    public String whatsappContact;         // whatsapp
    /**
     * adsEnabled sits beside separate switches for each placement; this class does not combine
     * them, so whoever reads it decides how the general flag and the placement flags interact.
     */
    public boolean adsEnabled;             // isInterstitialAds
    public boolean splashAdEnabled;        // isInterstitialAdsSplash
    public boolean interstitialEnabled;    // isInterstitialAdsDownload
    public boolean pageAdEnabled;          // isInterstitialAdsTrending
    public boolean spinAdEnabled;          // isInterstitialAdsSpin
    public boolean nativeEnabled;          // isNativeAds
    public boolean nativeHomeEnabled;      // isNativeAdsHome
    public boolean videoNativeAd;          // isNativeAdsVideo
    public boolean musicNativeAd;          // isNativeAdsMp3
    public boolean finishNativeEnabled;    // isNativeAdsExit
    public boolean bannerEnabled;          // isBannerAdsSplash
    public boolean spinEnabled;            // isShowingSpin
    public boolean giftEnabled;            // isShowingGift
    public boolean frequencyEnabled;       // isShowingFrequency
    public int frequencyCount;             // keyFrequencyCount
    /**
     * appVersion is kept as a String, so any comparison with the installed version is textual
     * unless the reader parses it.
     */
    public String appVersion;              // appVersion
    public String interstitialAdUnitId;    // keyInterstitial
    public String nativeAdUnitId;          // keyNative
    public String bannerAdUnitId;          // keyBanner
    public String rewardedAdUnitId;        // keyRewardedVideo

    public AppConfig() {
    }

    /**
     * The arguments follow field order exactly. There are seventeen booleans, and swapping two of
     * them still compiles, so match each argument to its field name.
     */
    public AppConfig(boolean repairEnabled, boolean whatsappEnabled, String whatsappContact, boolean adsEnabled,
                     boolean splashAdEnabled, boolean interstitialEnabled, boolean pageAdEnabled, boolean spinAdEnabled,
                     boolean nativeEnabled, boolean nativeHomeEnabled, boolean videoNativeAd, boolean musicNativeAd,
                     boolean finishNativeEnabled, boolean bannerEnabled, boolean spinEnabled, boolean giftEnabled,
                     boolean frequencyEnabled, int frequencyCount, String appVersion, String interstitialAdUnitId,
                     String nativeAdUnitId, String bannerAdUnitId, String rewardedAdUnitId) {
        this.repairEnabled = repairEnabled;
        this.whatsappEnabled = whatsappEnabled;
        this.whatsappContact = whatsappContact;
        this.adsEnabled = adsEnabled;
        this.splashAdEnabled = splashAdEnabled;
        this.interstitialEnabled = interstitialEnabled;
        this.pageAdEnabled = pageAdEnabled;
        this.spinAdEnabled = spinAdEnabled;
        this.nativeEnabled = nativeEnabled;
        this.nativeHomeEnabled = nativeHomeEnabled;
        this.videoNativeAd = videoNativeAd;
        this.musicNativeAd = musicNativeAd;
        this.finishNativeEnabled = finishNativeEnabled;
        this.bannerEnabled = bannerEnabled;
        this.spinEnabled = spinEnabled;
        this.giftEnabled = giftEnabled;
        this.frequencyEnabled = frequencyEnabled;
        this.frequencyCount = frequencyCount;
        this.appVersion = appVersion;
        this.interstitialAdUnitId = interstitialAdUnitId;
        this.nativeAdUnitId = nativeAdUnitId;
        this.bannerAdUnitId = bannerAdUnitId;
        this.rewardedAdUnitId = rewardedAdUnitId;
    }
}
