// Stand-in for the ad SDK's interstitial ad. Ads are a service and are not rebuilt: show renders
// nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

/**
 * Constructible here, unlike the SDK's abstract class, whose instances come only from loading.
 */
public class InterstitialAd {

    public void show(Activity activity) {
    }
}
