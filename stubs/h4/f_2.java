// Stand-in for the ad SDK's banner size (h4.f_2). Blank banners take any size.
package h4;

import android.content.Context;

public final class f_2 {

    /** The adaptive banner size for this width in dp. */
    public static f_2 a(Context context, int width) {
        return new f_2();
    }
}
