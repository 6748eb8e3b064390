// Stand-in for the ad SDK's interstitial loader. Each load gives a blank ad, which it hands to
// each listener on the main looper, also to a listener added after the ad has loaded.
package com.google.android.gms.ads.interstitial;

import android.os.Handler;
import android.os.Looper;

public final class InterstitialLoader {

    public InterstitialLoader(String adUnitId) {
    }

    public Pending load() {
        return new Pending(new InterstitialAd());
    }

    /** The SDK's callback for a loaded interstitial. */
    public interface Callback {
        void onAdLoaded(InterstitialAd ad);
    }

    /** A load under way. */
    public static final class Pending {

        private final InterstitialAd ad;

        Pending(InterstitialAd ad) {
            this.ad = ad;
        }

        public void addListener(Callback callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
        }
    }
}
