// Stand-in for the ad SDK's banner listener base.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Abstract here, whereas the SDK's listener gives every callback an empty body.
     */
    public abstract void onAdLoaded();
}
