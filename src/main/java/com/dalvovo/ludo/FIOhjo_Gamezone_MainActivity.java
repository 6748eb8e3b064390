/*
 * Game-zone screen that fills its layout with ads and promo links, then passes navigation to an
 * interstitial-aware launcher. onCreate starts a native ad load through AdHelper, builds an
 * adaptive banner sized to the screen width, and wires click handlers that open AppConfig URLs in
 * a browser. Each group of handlers is enabled only when its URL is non-empty. Start and Back both
 * call AdHelper.hideAd and then launchWithInterstitial, which reads SplashActivity's static
 * interstitial flag and ad and uses the handler field to delay or retry the launch. onDestroy
 * empties that handler so that no queued launch runs after the screen is gone.
 */
package com.dalvovo.ludo;

import ads.AdHelper;
import adsupport.BannerListener;
import ads.AppConfig;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class FIOhjo_Gamezone_MainActivity extends AppCompatActivity {

    /**
     * Native ad container inside the qurekanative template. It is passed to AdHelper.loadNativeAd,
     * and this class makes it visible only when AppConfig.nativeAdUrl is non-empty.
     */
    public LinearLayout nativeAdLayout;
    public LinearLayout bannerLayout;
    /**
     * Click target inside the same template. It opens AppConfig.nativeAdUrl just as a tap on
     * nativeAdLayout does.
     */
    public View nativeClickView;

    // Full screen Ad
    public LinearLayout fullScreenAd;
    /**
     * Tapping this hides fullScreenAd. It is the only listener in this class that sets the overlay
     * back to GONE.
     */
    public LinearLayout closeAdButton;
    /**
     * These four panels make up the full-screen ad, and each one opens AppConfig.fullScreenAdUrl
     * when tapped. Their listeners are set only when that URL is non-empty.
     */
    public RelativeLayout titleLayout;
    public RelativeLayout interMainBannerLayout;
    public RelativeLayout descLayout;
    public RelativeLayout installLayout;

    /**
     * Both images get the same drawable in onCreate. It is applied as a background, not as the
     * image source.
     */
    public ImageView adIconView;
    public ImageView interBannerImage;

    /**
     * Promo tiles that blink from onCreate onward. They are shown and made clickable only when
     * AppConfig.promoUrl is non-empty.
     */
    public LinearLayout qu1Container;
    public LinearLayout qu2Container;

    // Holds this screen's pending launch. Each launch call clears it first, so repeated taps leave
    // one wait, and onDestroy clears it so the wait does not outlive the screen.
    public final Handler handler = new Handler();

    /**
     * super is not called, so Back does not take the default route. It hides the ad through
     * AdHelper and then opens FIOhjo_MainActivity through the same interstitial path that Start
     * uses.
     */
    @Override
    public final void onBackPressed() {
        AdHelper.hideAd(this);
        Intent intent = new Intent(FIOhjo_Gamezone_MainActivity.this, FIOhjo_MainActivity.class);
        launchWithInterstitial(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_main);

        // Banner Ad
        LinearLayout bannerAdLayout = findViewById(R.id.templateContainer);
        bannerLayout = findViewById(R.id.qurekabanner);

        // Native Ad

        View nativeTemplateView = findViewById(R.id.qurekanative);
        // These lookups are scoped to the template view's subtree, so they find only views under
        // qurekanative.
        nativeAdLayout = nativeTemplateView.findViewById(R.id.nativead);
        nativeClickView = nativeTemplateView.findViewById(R.id.clickqu);
        View adIcon = nativeTemplateView.findViewById(R.id.quimgs);
        adIcon.setBackgroundResource(R.drawable.native2);
        // The load request is issued with the container before the nativeAdUrl check below decides
        // whether this class shows it, so the load runs either way.
        AdHelper.loadNativeAd(this, nativeAdLayout);

        // Banner Ad Fetch
        RelativeLayout adContainer = findViewById(R.id.rel_banr);

        // The banner view is created in code rather than inflated. Its unit id and size must both
        // be set before loadAd is called further down.
        AdView adView = new AdView(this);
        adView.setAdUnitId(AppConfig.bannerAdUnitId);
        adContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Width in dp is pixels divided by density, truncated by the int cast. For example, 1080
        // px at density 2.75 gives 392.7, so 392 dp is passed to the adaptive size.
        int adWidth = (int) (adWidthPixels / density);

        // Requests an anchored adaptive size for the current orientation at that dp width.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        // The listener is given both adContainer and adView, and it is attached before the
        // request is sent below.
        adView.setAdListener(new BannerListener(this, adContainer, adView));

        // A plain request with no extra targeting. Load results are delivered to the
        // BannerListener attached just above.
        adView.loadAd(new AdRequest.Builder().build());
        adContainer.removeAllViews();

        // Full screen Ad
        fullScreenAd = findViewById(R.id.fullqureka);
        closeAdButton = findViewById(R.id.lay_close_ad);

        titleLayout = findViewById(R.id.lay_title);
        interMainBannerLayout = findViewById(R.id.lay_inter_main_banner);
        descLayout = findViewById(R.id.lay_desc);
        installLayout = findViewById(R.id.lay_install);

        adIconView = findViewById(R.id.iv_ad_icon);
        interBannerImage = findViewById(R.id.iv_inter_main_banner);

        // The icon and the main banner image show the same inter02 drawable.
        adIconView.setBackgroundResource(R.drawable.inter02);
        interBannerImage.setBackgroundResource(R.drawable.inter02);

        // Add Animation

        qu1Container = findViewById(R.id.qu1);
        qu2Container = findViewById(R.id.qu2);
        LinearLayout gm1Container = findViewById(R.id.gm1);
        LinearLayout gm2Container = findViewById(R.id.gm2);
        LinearLayout gm3Container = findViewById(R.id.gm3);
        LinearLayout gm4Container = findViewById(R.id.gm4);
        LinearLayout gm5Container = findViewById(R.id.gm5);
        LinearLayout gm6Container = findViewById(R.id.gm6);

        // Each call loads its own Animation instance, so the two tiles blink independently. The
        // blink starts whether or not the promoUrl check below makes the tiles visible.
        qu1Container.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink));
        qu2Container.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink));

        // Close full screen ad banner on click
        closeAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE rather than INVISIBLE, so the overlay stops taking layout space and no
                // longer receives taps on its panels.
                fullScreenAd.setVisibility(View.GONE);

            }
        });

        // equals is called on the config value, so it must be non-null when onCreate runs. With an
        // empty URL the overlay keeps its layout-defined visibility, and its four panels get no
        // listeners.
        if (AppConfig.fullScreenAdUrl.equals("")) {
            Log.e("Test", "Empty");
        } else {
            Log.e("Test", "Not Empty");

            fullScreenAd.setVisibility(View.VISIBLE);

            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The URL is read from AppConfig at tap time, not when the listener is
                        // set, so a later change to the static field is picked up on the next tap.
                        Intent intents = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.fullScreenAdUrl));
                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intents.setPackage("com.android.chrome");
                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intents);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            // Chrome browser presumably not installed so allow user to choose instead
                            intents.setPackage(null);
                            // If the chooser start also throws, the exception leaves this inner
                            // catch and reaches the outer one, which shows the toast.
                            startActivity(Intent.createChooser(intents, "Select Browser"));
                        }
                    } catch (Exception e) {
                        // Any other failure while building or starting the intent ends in a short
                        // toast, and nothing is rethrown to the click dispatcher.
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // This is the same handler as titleLayout's, repeated for each panel. A change to how
            // the URL is opened has to be made in all four.
            interMainBannerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intents = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.fullScreenAdUrl));
                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intents.setPackage("com.android.chrome");
                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intents);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            // Chrome browser presumably not installed so allow user to choose instead
                            intents.setPackage(null);
                            startActivity(Intent.createChooser(intents, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            descLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intents = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.fullScreenAdUrl));
                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intents.setPackage("com.android.chrome");
                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intents);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            // Chrome browser presumably not installed so allow user to choose instead
                            intents.setPackage(null);
                            startActivity(Intent.createChooser(intents, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            installLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intents = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.fullScreenAdUrl));
                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intents.setPackage("com.android.chrome");
                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intents);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            // Chrome browser presumably not installed so allow user to choose instead
                            intents.setPackage(null);
                            startActivity(Intent.createChooser(intents, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // Gates both promo tiles on AppConfig.promoUrl, which must also be non-null. When it is
        // empty, neither tile is made visible or clickable here, though both still blink.
        if (AppConfig.promoUrl.equals("")) {
            Log.e("Test", "Empty");
        } else {
            Log.e("Test", "Not Empty");

            qu1Container.setVisibility(View.VISIBLE);

            qu1Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // promoUrl is read when the tile is tapped, so both tiles always open
                        // whatever the field holds at that moment.
                        Intent intents = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.promoUrl));
                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intents.setPackage("com.android.chrome");
                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intents);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            // Chrome browser presumably not installed so allow user to choose instead
                            intents.setPackage(null);
                            startActivity(Intent.createChooser(intents, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            qu2Container.setVisibility(View.VISIBLE);

            qu2Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intents = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.promoUrl));
                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intents.setPackage("com.android.chrome");
                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intents);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            // Chrome browser presumably not installed so allow user to choose instead
                            intents.setPackage(null);
                            startActivity(Intent.createChooser(intents, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // nativeAdUrl gates both the container's visibility and its two click handlers. The native
        // ad load started above is not affected by this check.
        if (AppConfig.nativeAdUrl.equals("")) {
            Log.e("Test", "Empty");
        } else {
            Log.e("Test", "Not Empty");

            nativeAdLayout.setVisibility(View.VISIBLE);
            // Set a click listener on the custom button
            nativeClickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intents = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.nativeAdUrl));
                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intents.setPackage("com.android.chrome");
                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intents);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            // Chrome browser presumably not installed so allow user to choose instead
                            intents.setPackage(null);
                            startActivity(Intent.createChooser(intents, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The container gets the same handler as the click view, so a tap anywhere on the ad
            // opens the same URL.
            nativeAdLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intents = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.nativeAdUrl));
                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intents.setPackage("com.android.chrome");
                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intents);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            // Chrome browser presumably not installed so allow user to choose instead
                            intents.setPackage(null);
                            startActivity(Intent.createChooser(intents, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        LinearLayout startButton = findViewById(R.id.start);

        // Start always calls hideAd first and then leaves through launchWithInterstitial
        // to FIOhjo_ExtraCoin.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hideAd runs before the launch is queued, so the ad is already hidden during any
                // 500 ms wait or retry.
                AdHelper.hideAd(FIOhjo_Gamezone_MainActivity.this);

                Intent intent = new Intent(FIOhjo_Gamezone_MainActivity.this, FIOhjo_ExtraCoin.class);
                launchWithInterstitial(intent);
            }
        });
    }

    /**
     * Starts intent, showing SplashActivity.interstitialAd when interstitials are enabled. With
     * the flag off, it navigates at once. With the flag on and no ad yet, it checks again every
     * 500 ms until the ad is non-null or the flag is cleared. Every path that starts the activity
     * calls AdHelper.closeAd right after it.
     */
    public final void launchWithInterstitial(Intent intent) {
        // Clearing all callbacks also stops a retry chain left by an earlier tap, so only the
        // newest intent is ever launched.
        handler.removeCallbacksAndMessages(null);
        // The static flag is read on every call, including retries. If it is cleared elsewhere
        // while the ad is still loading, the next check navigates directly.
        if (!SplashActivity.interstitialEnabled) {
            // Ads not enabled — go directly
            startActivity(intent);
            AdHelper.closeAd();
            return;
        }
        // Example: the ad arrives 1.2 s after the first call. The checks at 0.5 s and 1.0 s find
        // null, and the one at 1.5 s finds it and posts again, so navigation and show happen at
        // 2.0 s.
        if (SplashActivity.interstitialAd != null) {
            // Navigation waits 500 ms even when the ad is ready. startActivity and closeAd
            // run before show is called with this activity.
            handler.postDelayed(() -> {
                startActivity(intent);
                AdHelper.closeAd();
                SplashActivity.interstitialAd.show(FIOhjo_Gamezone_MainActivity.this);
            }, 500);
        } else if (SplashActivity.interstitialEnabled) {
            // Ad still loading — retry after a delay
            handler.postDelayed(() -> launchWithInterstitial(intent), 500);
        } else {
            startActivity(intent);
            AdHelper.closeAd();
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing before super.onDestroy means neither a queued launch nor a pending retry runs
        // once teardown has begun.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
