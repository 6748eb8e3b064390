// Stand-in for the ad SDK's banner size. Blank banners take any size.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    /** The adaptive banner size for this width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores the context and width here, unlike the SDK, which derives the banner size from
        // them.
        return new AdSize();
    }
}
