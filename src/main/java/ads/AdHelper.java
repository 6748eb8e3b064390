/*
 * Manages the single ad-loading dialog that screens show while they wait for an interstitial, and
 * starts ad-view loads. hideAd replaces any open dialog with a new non-cancelable one held in a
 * static field. closeAd, which AdLoadListener calls when an interstitial arrives, dismisses that
 * dialog and clears the field. loadNativeAd lets BannerListener attach the view once it has
 * loaded.
 */
package ads;

import adsupport.BannerListener;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvovo.ludo.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * The ad-loading dialog that covers a screen while it waits for an ad, and the ad calls that the
 * screens share.
 */
public class AdHelper {

    public static Dialog dialog;

    /** Shows the not-cancelable ad-loading dialog, in place of any that is still open. */
    public static void hideAd(Activity activity) {
        // Dismissing first keeps at most one dialog open; otherwise the old reference would be
        // lost while that dialog still shows.
        closeAd();
        dialog = new Dialog(activity);

        View adDialogLayout = LayoutInflater.from(activity).inflate(R.layout.ads_dialog3, null);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(adDialogLayout);

        // A finishing activity gets no dialog shown, but the field still holds the dialog, so
        // closeAd can dismiss it later.
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    /** Dismisses the ad-loading dialog, if there is one. */
    public static void closeAd() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static void init(Activity activity) {
        MobileAds.initialize(activity);
    }

    /** Requests the native slot's ad and adds it to layout once it has loaded. */
    public static void loadNativeAd(Activity activity, LinearLayout layout) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(AppConfig.nativeAdUnitId);
        adView.setAdListener(new BannerListener(activity, layout, adView));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
