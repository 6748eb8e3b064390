package adsupport;

import android.app.Activity;
import android.view.ViewGroup;

import h4.AdListener;
import h4.g_2;

/**
 * Puts a loaded ad view into its container, unless the screen is finishing by then.
 */
public class BannerListener extends AdListener {

    private final Activity activity;
    private final ViewGroup container;
    private final g_2 adView;

    public BannerListener(Activity activity, ViewGroup container, g_2 adView) {
        this.activity = activity;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        if (!activity.isFinishing()) {
            container.addView(adView);
        }
    }
}
