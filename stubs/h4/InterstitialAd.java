// Stand-in for the ad SDK's interstitial ad. Ads are a service and are not rebuilt: show renders
// nothing.
package h4;

import android.app.Activity;

public class InterstitialAd {

    public void show(Activity activity) {
    }
}
