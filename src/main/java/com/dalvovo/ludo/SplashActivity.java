/*
 * Launcher activity that forwards straight to FIOhjo_MainActivity and finishes. It also holds the
 * static ad switches and loaded interstitials, which every screen reads and the tests set
 * directly.
 */
package com.dalvovo.ludo;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The launcher: it opens the main menu and finishes. It also holds the ad flags and ads that the
 * screens read. Every flag starts false, so ads stay off until something sets them.
 */
public class SplashActivity extends AppCompatActivity {

    public static boolean adEnabled, openAdEnabled, interAdEnabled, interstitialEnabled,
            ludoInterstitialEnabled, backInterstitialEnabled;

    /**
     * Each stays null until an ad loads; the tests show screens waiting on a null field while its
     * flag is on.
     */
    public static InterstitialAd interstitialAd, openAd, interAd, ludoInterstitialAd, backInterstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(SplashActivity.this, FIOhjo_MainActivity.class));
        // Finishing takes the launcher off the back stack, and LaunchTest checks for this.
        finish();
    }
}
