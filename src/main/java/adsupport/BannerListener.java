/*
 * Ad listener that adds the loaded ad view to its container once the load completes.
 */
package adsupport;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Puts a loaded ad view into its container, unless the screen is finishing by then.
 */
public class BannerListener extends AdListener {

    private final Activity activity;
    private final ViewGroup container;
    private final AdView adView;

    public BannerListener(Activity activity, ViewGroup container, AdView adView) {
        this.activity = activity;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // An activity that is finishing gets no view, because its layout is about to be torn down.
        if (!activity.isFinishing()) {
            container.addView(adView);
        }
    }
}
