/*
 * Shows the adventure list screen with an adaptive banner, starts the shared ad loader and puts a
 * dialog built from ads_dialog3 on screen as soon as the screen is created. The dialog is kept in
 * the static AdHelper.dialog, so other screens share it, and this screen replaces any dialog
 * already stored there. Leaving by the back key goes through launchAfterAd. That method polls the
 * interstitial held by SplashActivity before it starts the main screen. Its waits are kept on the
 * handler, which onDestroy clears.
 */
package com.dalvovo.ludo.AllGame;

import ads.AdHelper;
import ads.AppConfig;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import adsupport.AdLoadListener;
import adsupport.AdManager;
import adsupport.BannerListener;

import com.dalvovo.ludo.FIOhjo_MainActivity;
import com.dalvovo.ludo.R;
import com.dalvovo.ludo.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ActivityAdvanture extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * The reference is copied once, when the class is initialized, so the new dialog that onCreate
     * later stores in AdHelper.dialog does not appear in this field.
     */
    public static Dialog adDialog = AdHelper.dialog;

    // Holds this screen's pending launch. Each launch call clears it first, so repeated taps leave
    // one wait, and onDestroy clears it so the wait does not outlive the screen.
    public final Handler handler = new Handler();


    /**
     * Super is not called, so back does not finish this screen; it opens the main screen through
     * the ad wait instead.
     */
    @Override
    public final void onBackPressed() {
        launchAfterAd(new Intent(ActivityAdvanture.this, FIOhjo_MainActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action);

        recyclerView = findViewById(R.id.recyclerview);

        RelativeLayout bannerContainer = findViewById(R.id.rel_banr);
        AdView adView = new AdView(this);
        adView.setAdUnitId(AppConfig.bannerAdUnitId);
        bannerContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The width in dp is pixels divided by density, truncated by the cast: 1080 px at density
        // 2.75 gives 392.7, so the banner is sized for 392 dp.
        int adWidth = (int) (widthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));

        adView.setAdListener(new BannerListener(this, bannerContainer, adView));

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        bannerContainer.removeAllViews();

        AdHelper.init(this);

        // Shared ad manager, created on first use
        AdManager adManager;
        // Locking on the class stops two threads from each creating an AdManager while instance is
        // still null.
        synchronized (AdManager.class) {
            if (AdManager.instance == null) {
                AdManager.instance = new AdManager();
            }
            adManager = AdManager.instance;
        }
        adManager.loader.load().addListener(new AdLoadListener(this));

        System.out.println("Show");

        // A dialog left by an earlier screen is dismissed before it is replaced, so it does not
        // stay on screen with nothing referring to it.
        if (AdHelper.dialog != null) {
            AdHelper.dialog.dismiss();
            AdHelper.dialog = null;
        }
        AdHelper.dialog = new Dialog(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        View adDialogLayout = inflater.inflate(R.layout.ads_dialog3, null);
        AdHelper.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Without cancel, neither back nor a touch outside closes the dialog, so only code can
        // dismiss it.
        AdHelper.dialog.setCancelable(false);
        AdHelper.dialog.setContentView(adDialogLayout);

        // The isFinishing check keeps the dialog from being shown for a screen that is already
        // closing.
        if (!AdHelper.dialog.isShowing() && !isFinishing()) {
            AdHelper.dialog.show();
        }
    }

    /**
     * Outcomes by case: with ads off, the intent starts at once. With an interstitial ready, the
     * intent starts after 500 ms and the ad is then shown over this screen. Otherwise the method
     * checks again every 500 ms. Example: a call at 0 s, with the ad ready at 1.2 s, reposts at 0,
     * 0.5 and 1.0 s. The check at 1.5 s finds the ad, and the launch runs at 2.0 s.
     */
    public final void launchAfterAd(Intent intent) {
        handler.removeCallbacksAndMessages(null);
        if (!SplashActivity.adEnabled) {
            startActivity(intent);
            AdHelper.closeAd();
            return;
        }

        if (SplashActivity.interstitialAd != null) {
            handler.postDelayed(() -> {
                startActivity(intent);
                AdHelper.closeAd();
                SplashActivity.interstitialAd.show(ActivityAdvanture.this);
            }, 500);
        } else if (SplashActivity.adEnabled) {
            //Ad is enabled so wait and try again
            handler.postDelayed(() -> {
                launchAfterAd(intent);
            }, 500);
        } else {
            //This is just a redundancy. This else will never execute.
            //Ad is not enabled but somehow this method is called. So launch without ad.
            startActivity(intent);
            AdHelper.closeAd();
        }
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
