/*
 * Runs the Ludo start screen: it fills a native ad slot and an adaptive banner, shows a
 * full-screen promo overlay and two blinking tiles, and links promo views to URLs from AppConfig.
 * Three URLs drive three groups of views, and a group gets visibility and click handlers only when
 * its URL is non-empty. Every promo click tries one browser package first and falls back to a
 * chooser. The start button leads to New_MainActivity after the interstitial, and back leads to
 * FIOhjo_MainActivity after the open ad. Both launch paths share one handler, so a new launch
 * replaces a pending one and onDestroy cancels what is left.
 */
package com.dalvovo.ludo.Ludo;

import ads.AdHelper;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import adsupport.BannerListener;

import com.dalvovo.ludo.FIOhjo_MainActivity;
import com.dalvovo.ludo.R;
import com.dalvovo.ludo.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class FIOhjo_Ludo_MainActivity extends AppCompatActivity {


    /**
     * All filled from the layout in onCreate. nativeAdLayout, quBannerLayout, fullAdLayout,
     * blinkLayout1 and blinkLayout2 also get visibility changes or click handlers further down,
     * depending on the AppConfig URLs.
     */
    public LinearLayout nativeAdLayout, fullAdLayout, quBannerLayout, closeAdLayout, blinkLayout1, blinkLayout2;
    public View nativeClickView;
    public RelativeLayout titleLayout, interBannerLayout, descLayout, installLayout;
    public ImageView adIconView, interBannerImage;

    // Holds this screen's pending launch. Each launch call clears it first, so repeated taps leave
    // one wait, and onDestroy clears it so the wait does not outlive the screen.
    public final Handler handler = new Handler();

    @Override
    public final void onBackPressed() {
        // Super is not called, so back does not finish this screen. AdHelper.hideAd runs before
        // any wait starts, and the launch itself may wait for the open ad.
        AdHelper.hideAd(this);
        launchAfterOpenAd(new Intent(FIOhjo_Ludo_MainActivity.this, FIOhjo_MainActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ludo_main);

        LinearLayout bannerAdLayout = findViewById(R.id.templateContainer);

        quBannerLayout = findViewById(R.id.qurekabanner);

        //Native Ad
        View nativeTemplateView = findViewById(R.id.qurekanative);
        // Both views are looked up inside the qurekanative template, not the whole screen, so
        // their ids only need to be unique within that template.
        nativeAdLayout = nativeTemplateView.findViewById(R.id.nativead);
        nativeClickView = nativeTemplateView.findViewById(R.id.clickqu);
        View adIcon = nativeTemplateView.findViewById(R.id.quimgs);
        adIcon.setBackgroundResource(R.drawable.native1);
        // The native ad is requested into the same layout that the nativeAdUrl check below makes
        // visible when that URL is non-empty.
        AdHelper.loadNativeAd(this, nativeAdLayout);

        //Banner ad
        RelativeLayout bannerContainer = findViewById(R.id.rel_banr);
        AdView adView = new AdView(this);
        adView.setAdUnitId(AppConfig.bannerAdUnitId);
        bannerContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Example: 720 px at density 2.0 gives 360 dp. The cast drops the fraction, so 1440 px at
        // 3.5 gives 411.4 and becomes 411.
        int adWidth = (int) (widthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));

        adView.setAdListener(new BannerListener(this, bannerContainer, adView));

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        bannerContainer.removeAllViews();

        fullAdLayout = findViewById(R.id.fullqureka);
        closeAdLayout = findViewById(R.id.lay_close_ad);
        titleLayout = findViewById(R.id.lay_title);
        interBannerLayout = findViewById(R.id.lay_inter_main_banner);
        descLayout = findViewById(R.id.lay_desc);
        installLayout = findViewById(R.id.lay_install);
        adIconView = findViewById(R.id.iv_ad_icon);
        interBannerImage = findViewById(R.id.iv_inter_main_banner);
        adIconView.setBackgroundResource(R.drawable.inter03);
        interBannerImage.setBackgroundResource(R.drawable.inter03);

        blinkLayout1 = findViewById(R.id.qu1);
        blinkLayout2 = findViewById(R.id.qu2);
        // Each tile gets its own Animation from loadAnimation, so the two blink animations are
        // separate objects.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        blinkLayout1.startAnimation(animation);
        Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        blinkLayout2.startAnimation(animation1);

        LinearLayout layoutGam1 = findViewById(R.id.gm1);
        LinearLayout layoutGam2 = findViewById(R.id.gm2);
        LinearLayout layoutGam3 = findViewById(R.id.gm3);
        LinearLayout layoutGam4 = findViewById(R.id.gm4);
        LinearLayout layoutGam5 = findViewById(R.id.gm5);
        LinearLayout layoutGam6 = findViewById(R.id.gm6);

        // This view only hides the overlay. Only the ludoUrl check further down in onCreate makes
        // it visible, so once closed it stays gone until the screen is created again.
        closeAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullAdLayout.setVisibility(View.GONE);
            }
        });

        // With an empty ludoUrl, the overlay gets no visibility change and its title, banner,
        // description and install views get no click handlers. A non-empty value makes the overlay
        // visible and sends all four views to the same URL.
        if (AppConfig.ludoUrl.equals("")) {
            Log.e("Test", "Empty");
        } else {
            Log.e("Test", "Not Empty");
            fullAdLayout.setVisibility(View.VISIBLE);

            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nested try blocks: the inner catch handles only a missing browser, by
                    // clearing the package and offering a chooser. Any other failure, including
                    // one from Uri.parse or from the chooser launch, reaches the outer catch,
                    // which shows a short toast.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.ludoUrl));
                        // FLAG_ACTIVITY_NEW_TASK lets the browser open in its own task instead of
                        // on this screen's back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");

                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            // With the package cleared, every app that handles ACTION_VIEW for
                            // this URL can appear in the chooser.
                            intent.setPackage(null);
                            startActivity(Intent.createChooser(intent, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Same handler as the title view. Four copies of it exist for this URL, so a change to
            // the URL handling must be made in each.
            interBannerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.ludoUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");

                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            intent.setPackage(null);
                            startActivity(Intent.createChooser(intent, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            descLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.ludoUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");

                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            intent.setPackage(null);
                            startActivity(Intent.createChooser(intent, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            installLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.ludoUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");

                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            intent.setPackage(null);
                            startActivity(Intent.createChooser(intent, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // nativeAdUrl controls three views: the click view and the native layout from the same
        // template, and the qurekabanner layout. When the URL is empty, this block gives none of
        // them a handler, and the native layout gets no visibility change.
        if (AppConfig.nativeAdUrl.equals("")) {
            Log.e("Test", "Empty");
        } else {
            Log.e("Test", "Not Empty");
            nativeAdLayout.setVisibility(View.VISIBLE);

            // The click view and the native layout both get this same handler, so a tap on either
            // one opens nativeAdUrl.
            nativeClickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.nativeAdUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");

                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            intent.setPackage(null);
                            startActivity(Intent.createChooser(intent, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            nativeAdLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.nativeAdUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");

                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            intent.setPackage(null);
                            startActivity(Intent.createChooser(intent, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // quBannerLayout becomes clickable here, but this block does not change its
            // visibility.
            quBannerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.nativeAdUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");

                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            intent.setPackage(null);
                            startActivity(Intent.createChooser(intent, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // secondaryUrl makes both blinking tiles visible and clickable. Their blink animations
        // were started above whatever this value is.
        if (AppConfig.secondaryUrl.equals("")) {
            Log.e("Test", "Empty");
        } else {
            Log.e("Test", "Not Empty");
            blinkLayout1.setVisibility(View.VISIBLE);
            blinkLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.secondaryUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");

                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            intent.setPackage(null);
                            startActivity(Intent.createChooser(intent, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            blinkLayout2.setVisibility(View.VISIBLE);
            blinkLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.secondaryUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");

                        try {
                            Log.d("TAG", "onClick: inTryBrowser");
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("TAG", "onClick: in inCatchBrowser", ex);
                            intent.setPackage(null);
                            startActivity(Intent.createChooser(intent, "Select Browser"));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // A second tap during the wait clears the first post and starts a new one, so only one
        // New_MainActivity launch is queued at a time.
        LinearLayout startButton = findViewById(R.id.start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.hideAd(FIOhjo_Ludo_MainActivity.this);
                Intent intent = new Intent(FIOhjo_Ludo_MainActivity.this, New_MainActivity.class);
                launchAfterInterAd(intent);

            }
        });

    }

    /**
     * Same case split as launchAfterOpenAd, but gated by interAdEnabled and interAd. Example: with
     * the ad already loaded, a tap at 0 s starts New_MainActivity at 0.5 s and then shows the ad
     * over this screen. If the ad arrives at 1.1 s, the checks at 0, 0.5 and 1.0 s repost, the 1.5
     * s check finds it, and the launch runs at 2.0 s.
     */
    public final void launchAfterInterAd(Intent intent) {
        handler.removeCallbacksAndMessages(null);
        if (!SplashActivity.interAdEnabled) {
            startActivity(intent);
            AdHelper.closeAd();
            return;
        }

        // The lambda reads SplashActivity.interAd again when it runs 500 ms later, so the ad shown
        // is whatever SplashActivity holds at that moment.
        if (SplashActivity.interAd != null) {
            handler.postDelayed(() -> {
                startActivity(intent);
                AdHelper.closeAd();
                SplashActivity.interAd.show(FIOhjo_Ludo_MainActivity.this);
            }, 500);
        } else if (SplashActivity.interAdEnabled) {
            //Ad is enabled so wait and try again
            handler.postDelayed(() -> {
                launchAfterInterAd(intent);
            }, 500);
        } else {
            //This is just a redundancy. This else will never execute.
            //Ad is not enabled but somehow this method is called. So launch without ad.
            startActivity(intent);
            AdHelper.closeAd();
        }
    }

    /**
     * Same flow as launchAfterInterAd, but gated by openAdEnabled and openAd. It is used for back
     * navigation.
     */
    public final void launchAfterOpenAd(Intent intent) {
        // Clears the same handler as launchAfterInterAd, so a back press cancels a start launch
        // that is still waiting, and the reverse.
        handler.removeCallbacksAndMessages(null);
        if (!SplashActivity.openAdEnabled) {
            startActivity(intent);
            AdHelper.closeAd();
            return;
        }

        // As with the interstitial, the new screen is started first and the open ad is shown after
        // it.
        if (SplashActivity.openAd != null) {
            handler.postDelayed(() -> {
                startActivity(intent);
                AdHelper.closeAd();
                SplashActivity.openAd.show(FIOhjo_Ludo_MainActivity.this);
            }, 500);
        } else if (SplashActivity.openAdEnabled) {
            //Ad is enabled so wait and try again
            handler.postDelayed(() -> {
                launchAfterOpenAd(intent);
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
        // Cleared before super, so no launch or retry posted by either launch method runs after
        // the screen is gone. Without this, the retry loop would keep reposting every 500 ms for
        // as long as the ad stays missing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
