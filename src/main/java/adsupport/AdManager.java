/*
 * Holds an interstitial loader whose unit id is read from AppConfig when the AdManager is
 * constructed.
 */
package adsupport;

import ads.AppConfig;

import com.google.android.gms.ads.interstitial.InterstitialLoader;

/**
 * The shared ad manager. Its loader loads the interstitial that the back paths wait on.
 */
public class AdManager {

    public static AdManager instance;

    public final InterstitialLoader loader = new InterstitialLoader(AppConfig.interstitialAdUnitId);
}
