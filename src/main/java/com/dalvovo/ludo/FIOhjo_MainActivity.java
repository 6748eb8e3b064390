/*
 * Main menu screen showing a native ad, four promo buttons, an auto-cycling image slider and four
 * game entries. Each entry leaves through an interstitial-aware launcher. The three launchers
 * differ only in which SplashActivity flag and ad they read: the general pair for spin, the ludo
 * pair for ludo, game zone and adventure, and the back pair for the Back key. All three share one
 * handler and clear it on entry, so a tap on any entry cancels a launch still pending from
 * another. Promo buttons go through the static openPromoLink, which opens AppConfig.promoUrl in a
 * browser.
 */
package com.dalvovo.ludo;

import ads.AdHelper;
import ads.AppConfig;
import common.SliderAdapter;
import common.SliderItem;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderView;
import com.dalvovo.ludo.AllGame.ActivityAdvanture;
import com.dalvovo.ludo.Ludo.FIOhjo_Ludo_MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class FIOhjo_MainActivity extends AppCompatActivity {

    /**
     * Native ad container. It is shown and made clickable only when AppConfig.nativeAdUrl is
     * non-empty, while AdHelper.loadNativeAd is called regardless.
     */
    public LinearLayout nativeAdLayout;
    public View nativeClickView;

    /**
     * All four promo buttons call openPromoLink, so they open the same URL. Unlike the native ad,
     * they are not gated on that URL being non-empty.
     */
    public LinearLayout qure1Button, qure2Button, qure3Button, qure4Button;

    // Holds this screen's pending launch. Each launch call clears it first, so repeated taps leave
    // one wait, and onDestroy clears it so the wait does not outlive the screen.
    public final Handler handler = new Handler();

    /**
     * super is not called, so Back opens FIOhjo_MainActivity2 through the back-interstitial path.
     * Unlike the menu entries, it does not call hideAd first.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(FIOhjo_MainActivity.this, FIOhjo_MainActivity2.class);
        launchWithInterstitialBack(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Banner Ad
        LinearLayout bannerAdLayout = findViewById(R.id.templateContainer);

        // Native Ad

        View nativeTemplateView = findViewById(R.id.qurekanative);
        nativeAdLayout = nativeTemplateView.findViewById(R.id.nativead);
        nativeClickView = nativeTemplateView.findViewById(R.id.clickqu);
        View adIcon = nativeTemplateView.findViewById(R.id.quimgs);
        // The template icon gets native4 as its background before the native load starts.
        adIcon.setBackgroundResource(R.drawable.native4);
        AdHelper.loadNativeAd(this, nativeAdLayout);

        // Promo Ad

        LinearLayout qu2Container = findViewById(R.id.qu2);

        qure1Button = findViewById(R.id.qure1);
        qure2Button = findViewById(R.id.qure2);
        qure3Button = findViewById(R.id.qure3);
        qure4Button = findViewById(R.id.qure4);

        qure1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPromoLink(FIOhjo_MainActivity.this);
            }
        });

        qure2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPromoLink(FIOhjo_MainActivity.this);
            }
        });

        qure3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPromoLink(FIOhjo_MainActivity.this);
            }
        });

        qure4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPromoLink(FIOhjo_MainActivity.this);
            }
        });

        // equals is called on the config value, so it must be non-null here. The two handlers
        // below read the field again at tap time.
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

            // The container gets the same handler as nativeClickView, so a tap on either opens the
            // same URL.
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

        LinearLayout ludoButton = findViewById(R.id.ludo);

        ludoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ludo, game zone and adventure go through the ludo launcher. Spin is the only
                // entry that uses the general one.
                AdHelper.hideAd(FIOhjo_MainActivity.this);
                Intent intent1 = new Intent(FIOhjo_MainActivity.this, FIOhjo_Ludo_MainActivity.class);
                launchWithInterstitialLudo(intent1);
            }
        });
        LinearLayout spinButton = findViewById(R.id.spin);

        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHelper.hideAd(FIOhjo_MainActivity.this);
                Intent intent2 = new Intent(FIOhjo_MainActivity.this, FIOhjo_Spin_MainActivity.class);
                launchWithInterstitial(intent2);
            }
        });

        LinearLayout gameZoneButton = findViewById(R.id.game);

        gameZoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHelper.hideAd(FIOhjo_MainActivity.this);
                Intent intent3 = new Intent(FIOhjo_MainActivity.this, FIOhjo_Gamezone_MainActivity.class);
                launchWithInterstitialLudo(intent3);
            }
        });

        LinearLayout adventureButton = findViewById(R.id.game2);

        adventureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHelper.hideAd(FIOhjo_MainActivity.this);
                Intent intent4 = new Intent(FIOhjo_MainActivity.this, ActivityAdvanture.class);
                launchWithInterstitialLudo(intent4);
            }
        });

        // Slider Ad

        ArrayList<SliderItem> sliderItem = new ArrayList<>();

        SliderView sliderView = findViewById(R.id.slider);

        // Slides appear in the order added: banner03, banner04, banner02.
        sliderItem.add(new SliderItem(R.drawable.banner03));
        sliderItem.add(new SliderItem(R.drawable.banner04));
        sliderItem.add(new SliderItem(R.drawable.banner02));

        SliderAdapter adapter = new SliderAdapter(sliderItem);

        sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
        sliderView.setSliderAdapter(adapter);
        sliderView.setScrollTimeInSec(3); // Set the auto-scroll duration in seconds
        sliderView.setAutoCycle(true); // Enable auto-scrolling
        // Restart the auto-cycle timer
        sliderView.handler.removeCallbacks(sliderView);
        // Because of the removal just above, at most one run of sliderView is pending on handler.
        // Posting without that removal could queue two.
        sliderView.handler.postDelayed(sliderView, sliderView.scrollTimeInMillis);

        // Set up indicator click listener
        sliderView.setOnIndicatorClickListener(new DrawController.ClickListener() {
        });
    }

    /**
     * Static, and takes the activity as a parameter. The empty check on promoUrl runs only after
     * the pinned start throws ActivityNotFoundException. A non-empty URL then falls back to a
     * chooser, while an empty one shows the toast without trying the chooser.
     */
    public static void openPromoLink(FIOhjo_MainActivity activity) {
        try {
            Intent intents = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.promoUrl));
            intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intents.setPackage("com.android.chrome");
            try {
                Log.d("TAG", "onClick: inTryBrowser");
                // activity.startActivity is used because this static method has no activity
                // instance of its own.
                activity.startActivity(intents);
            } catch (ActivityNotFoundException ex) {
                if (AppConfig.promoUrl.equals("")) {
                    Toast.makeText(activity.getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("TAG", "onClick: in inCatchBrowser", ex);
                    // Chrome browser presumably not installed so allow user to choose instead
                    intents.setPackage(null);
                    activity.startActivity(Intent.createChooser(intents, "Select Browser"));
                }
            }
        } catch (Exception e) {
            // Any other exception ends here in a toast, including one thrown by the chooser start
            // in the inner catch.
            Toast.makeText(activity.getApplicationContext(), "Available soon", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * General interstitial path, used by spin. With the flag off, it navigates at once. With the
     * flag on and no ad, it checks again every 500 ms until the ad is non-null or the flag is
     * cleared. With an ad, it navigates after 500 ms and then calls show with this activity.
     */
    public final void launchWithInterstitial(Intent intent) {
        // Clearing the shared handler also drops a pending ludo or back launch, since all three
        // paths post to the same handler.
        handler.removeCallbacksAndMessages(null);
        if (!SplashActivity.interstitialEnabled) {
            // Ads not enabled — go directly
            startActivity(intent);
            AdHelper.closeAd();
            return;
        }
        // Example: with the flag on and the ad already loaded at the tap, navigation and show run
        // once, 500 ms later. A second tap within that wait removes the first post and starts a
        // fresh 500 ms.
        if (SplashActivity.interstitialAd != null) {
            handler.postDelayed(() -> {
                startActivity(intent);
                AdHelper.closeAd();
                SplashActivity.interstitialAd.show(FIOhjo_MainActivity.this);
            }, 500);
        } else if (SplashActivity.interstitialEnabled) {
            // Ad still loading — retry after a delay
            handler.postDelayed(() -> launchWithInterstitial(intent), 500);
        } else {
            startActivity(intent);
            AdHelper.closeAd();
        }
    }

    /**
     * Follows the same steps as launchWithInterstitial but is keyed on ludoInterstitialEnabled and
     * ludoInterstitialAd. Its retries call this method again, so a chain never switches to another
     * ad pair.
     */
    public final void launchWithInterstitialLudo(Intent intent) {
        handler.removeCallbacksAndMessages(null);
        if (!SplashActivity.ludoInterstitialEnabled) {
            // Ads not enabled — go directly
            startActivity(intent);
            AdHelper.closeAd();
            return;
        }
        if (SplashActivity.ludoInterstitialAd != null) {
            handler.postDelayed(() -> {
                startActivity(intent);
                AdHelper.closeAd();
                // The ad field is read when the posted block runs, not when it was posted. show
                // receives this activity after the next one has already been started.
                SplashActivity.ludoInterstitialAd.show(FIOhjo_MainActivity.this);
            }, 500);
        } else if (SplashActivity.ludoInterstitialEnabled) {
            // Ad still loading — retry after a delay
            handler.postDelayed(() -> launchWithInterstitialLudo(intent), 500);
        } else {
            startActivity(intent);
            AdHelper.closeAd();
        }
    }

    /**
     * Back variant of the same steps, keyed on backInterstitialEnabled and backInterstitialAd. In
     * this class only onBackPressed calls it.
     */
    public final void launchWithInterstitialBack(Intent intent) {
        handler.removeCallbacksAndMessages(null);
        // The flag is read on each call, so clearing it during retries ends the chain with a
        // direct launch.
        if (!SplashActivity.backInterstitialEnabled) {
            // Ads not enabled — go directly
            startActivity(intent);
            AdHelper.closeAd();
            return;
        }
        if (SplashActivity.backInterstitialAd != null) {
            handler.postDelayed(() -> {
                startActivity(intent);
                AdHelper.closeAd();
                SplashActivity.backInterstitialAd.show(FIOhjo_MainActivity.this);
            }, 500);
        } else if (SplashActivity.backInterstitialEnabled) {
            // Ad still loading — retry after a delay
            handler.postDelayed(() -> launchWithInterstitialBack(intent), 500);
        } else {
            startActivity(intent);
            AdHelper.closeAd();
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing here also ends a retry chain that would otherwise re-post itself every 500 ms
        // for as long as the flag stays on and the ad stays null.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
