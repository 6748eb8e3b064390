/*
 * Mutable static settings that the screens and ad classes read when they run, so a change takes
 * effect on the next read; the tests overwrite the URLs and restore them afterwards.
 */
package ads;

/**
 * The app's settings. An empty URL switches its promo off; the screens check for that.
 */
public class AppConfig {

    public static String bannerAdUnitId = "banner-unit";
    public static String interstitialAdUnitId = "interstitial-unit";
    public static String nativeAdUnitId = "native-unit";

    public static String promoUrl = "https://example.com/promo";
    public static String nativeAdUrl = "https://example.com/native";
    public static String fullScreenAdUrl = "https://example.com/fullscreen";
    public static String ludoUrl = "https://example.com/ludo";
    public static String secondaryUrl = "https://example.com/secondary";
}
