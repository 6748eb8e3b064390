/*
 * Receives a loaded interstitial and publishes it in SplashActivity's static field, where waiting
 * screens look for it. It then closes the ad-loading dialog that AdHelper.hideAd opened.
 */
package adsupport;

import ads.AdHelper;

import android.app.Activity;

import com.dalvovo.ludo.SplashActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialLoader;

/**
 * Keeps a loaded interstitial as SplashActivity.interstitialAd and closes the ad-loading dialog
 * that the screen showed while it waited.
 */
public class AdLoadListener implements InterstitialLoader.Callback {

    public AdLoadListener(Activity activity) {
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        SplashActivity.interstitialAd = ad;
        AdHelper.closeAd();
    }
}
