// Stand-in for the minified ContextCompat (c0.a_2) of the support library: only the calls that the
// app makes.
package c0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class a_2 {

    /** Returns the colour with this resource id. */
    public static int b(Context context, int id) {
        return context.getColor(id);
    }

    public static final class a_3 {

        /** Starts the activity with these options. */
        public static void b(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}
