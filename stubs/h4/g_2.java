// Stand-in for the ad SDK's banner view (h4.g_2). Ads are a service and are not rebuilt: this view
// is blank, and a load succeeds at once.
package h4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class g_2 extends View {

    private AdListener listener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad: onAdLoaded comes later on the main looper, never from within this call. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
