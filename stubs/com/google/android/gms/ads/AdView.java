// Stand-in for the ad SDK's banner view. Ads are a service and are not rebuilt: this view is
// blank, and a load succeeds at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad: onAdLoaded comes later on the main looper, never from within this call. */
    public void loadAd(AdRequest request) {
        // Ignores the request and never fails here, unlike the SDK, which can report a failed
        // load.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
