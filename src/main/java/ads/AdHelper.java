package ads;

import adsupport.BannerListener;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvovo.ludo.R;

import h4.Ads;
import h4.e_2;
import h4.g_2;

/**
 * The ad-loading dialog that covers a screen while it waits for an ad, and the ad calls that the
 * screens share.
 */
public class AdHelper {

    public static Dialog dialog;

    /** Shows the not-cancelable ad-loading dialog, in place of any that is still open. */
    public static void hideAd(Activity activity) {
        closeAd();
        dialog = new Dialog(activity);

        View adDialogLayout = LayoutInflater.from(activity).inflate(R.layout.ads_dialog3, null);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(adDialogLayout);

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
        Ads.initialize(activity);
    }

    /** Requests the native slot's ad and adds it to layout once it has loaded. */
    public static void loadNativeAd(Activity activity, LinearLayout layout) {
        g_2 adView = new g_2(activity);
        adView.setAdUnitId(AppConfig.nativeAdUnitId);
        adView.setAdListener(new BannerListener(activity, layout, adView));
        adView.a(new e_2(new e_2.a_2()));
    }
}
