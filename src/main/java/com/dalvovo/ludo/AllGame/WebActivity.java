/*
 * Shows one item passed in by intent extras: text from V_Details, an image from the file path in
 * V_Image_path, and a button that opens the link in v_path as a Custom Tab in a fixed browser
 * package. An app-open ad is tried when the screen is created and again on each button press.
 * showAd handles this by polling SplashActivity until the ad exists or the flag is off. Back goes
 * to the adventure list through launchAfterAd, which is gated by the interstitial flags instead.
 * Only showAd's waits use the shared handler.
 */
package com.dalvovo.ludo.AllGame;

import ads.AdHelper;
import ads.AppConfig;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adsupport.BannerListener;

import com.bumptech.glide.Glide;
import com.dalvovo.ludo.R;
import com.dalvovo.ludo.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import o.a_2;
import o.d_2;

public class WebActivity extends AppCompatActivity {

    public ImageView imageView;
    public String imagePath;
    public TextView textView;
    /**
     * Set from the v_path extra on each button press, not in onCreate.
     */
    public String targetUrl;

    // Holds showAd's pending wait. showAd clears it first, so repeated taps on the button leave
    // one wait for the ad.
    public final Handler handler = new Handler();

    @Override
    public final void onBackPressed() {
        // When an ad is involved, launchAfterAd only posts its launch. super.onBackPressed then
        // finishes this screen at once, and the posted launch still runs later from the main
        // looper.
        launchAfterAd(new Intent(WebActivity.this, ActivityAdvanture.class));
        super.onBackPressed();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weblayout);

        // showAd runs before AdHelper.init, so with the open ad flag off, AdHelper.closeAd is
        // called before init.
        showAd();

        AdHelper.init(this);

        RelativeLayout bannerContainer = findViewById(R.id.rel_banr);
        AdView adView = new AdView(this);
        adView.setAdUnitId(AppConfig.bannerAdUnitId);
        bannerContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));

        adView.setAdListener(new BannerListener(this, bannerContainer, adView));

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        bannerContainer.removeAllViews();


        textView = findViewById(R.id.text);
        imageView = findViewById(R.id.img);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent incoming = getIntent();
        String v_details = incoming.getStringExtra("V_Details");
        textView.setText(v_details);

        imagePath = incoming.getStringExtra("V_Image_path");
        // createFromPath returns null when the path is null or the file cannot be decoded, which
        // leaves the view empty. Glide then loads the same path into the same view and replaces
        // whatever was set here.
        Drawable d = Drawable.createFromPath(imagePath);
        imageView.setImageDrawable(d);

        Glide.with(this).load(imagePath).i().e().into(imageView);

        Button btn = findViewById(R.id.clio);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showAd();

                // The color is read on every click, so a theme change applies at the next press.
                int defaultColor = ContextCompat.getColor(WebActivity.this, R.color.purple_200);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                a_2 builder = new a_2();
                // ORing with 0xff000000 sets the top (alpha) byte to full, so the color is always
                // opaque: 0x80BB86FC becomes 0xFFBB86FC.
                builder.a = defaultColor | 0xff000000;
                intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false);
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0);
                // getStringExtra gives null when the caller sent no v_path.
                targetUrl = incoming.getStringExtra("v_path");
                Uri uri = Uri.parse(targetUrl);

                // Custom Tabs extras are filled in by hand, then the link is opened in Chrome
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    // The Custom Tabs protocol treats an intent that carries the session key as a
                    // tab request, even with a null binder. The intent above is built without this
                    // key, so this block runs on every click.
                    Bundle sessionBundle = new Bundle();
                    BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(sessionBundle);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                // colorBundle is added even when it is empty, so the toolbar color extra is
                // present only when toolbarColor is non-null.
                Integer toolbarColor = builder.a;
                Bundle colorBundle = new Bundle();
                if (toolbarColor != null) {
                    colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                }
                intent.putExtras(colorBundle);
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                d_2 customTabsIntent = new d_2(intent);
                // Setting the package limits the view intent to that one browser, and the data set
                // next is the v_path link.
                customTabsIntent.a.setPackage("com.android.chrome");
                customTabsIntent.a.setData(uri);
                ContextCompat.startActivity(WebActivity.this, customTabsIntent.a, null);
            }
        });
    }

    /**
     * Outcomes by case: with the open ad flag off, the ad is closed at once. With the open ad
     * ready, it is closed and shown after 500 ms. Otherwise the method checks again every 500 ms.
     * Example: with the flag on and the ad arriving at 0.8 s, the checks run at 0, 0.5 and 1.0 s,
     * and the ad is shown at 1.5 s. Clearing the handler first means a button press restarts the
     * wait instead of adding a second one.
     */
    public final void showAd() {
        handler.removeCallbacksAndMessages(null);
        if (!SplashActivity.openAdEnabled) {
            AdHelper.closeAd();
            return;
        }

        if (SplashActivity.openAd != null) {
            handler.postDelayed(() -> {
                AdHelper.closeAd();
                SplashActivity.openAd.show(WebActivity.this);
            }, 500);
        } else if (SplashActivity.openAdEnabled) {
            //Ad is enabled so wait and try again
            handler.postDelayed(this::showAd, 500);
        } else {
            //This is just a redundancy. This else will never execute.
            //Ad is not enabled but somehow this method is called. So launch without ad.
            AdHelper.closeAd();
        }
    }

    /**
     * Same case split as showAd, but for the interstitial, and it also starts the intent before
     * showing the ad. Each call posts on a new Handler and clears nothing, so every call's wait
     * runs on its own and none are cancelled when the screen is destroyed.
     */
    public final void launchAfterAd(Intent intent) {
        if (!SplashActivity.adEnabled) {
            startActivity(intent);
            AdHelper.closeAd();
            return;
        }

        if (SplashActivity.interstitialAd != null) {
            new Handler().postDelayed(() -> {
                startActivity(intent);
                AdHelper.closeAd();
                SplashActivity.interstitialAd.show(WebActivity.this);
            }, 500);
        } else if (SplashActivity.adEnabled) {
            //Ad is enabled so wait and try again
            new Handler().postDelayed(() -> {
                launchAfterAd(intent);
            }, 500);
        } else {
            //This is just a redundancy. This else will never execute.
            //Ad is not enabled but somehow this method is called. So launch without ad.
            startActivity(intent);
            AdHelper.closeAd();
        }
    }
}
