// Stand-in for the ad SDK's start-up call. Blank ads need no set-up.
package h4;

import android.content.Context;

public final class Ads {

    public static void initialize(Context context) {
    }
}
