// Stand-in for the ad SDK's banner listener base.
package h4;

public abstract class AdListener {

    public abstract void onAdLoaded();
}
