// Stand-in for the minified CustomTabsIntent (o.d_2) of androidx.browser: it holds the intent that
// opens the tab.
package o;

import android.content.Intent;

public final class d_2 {

    public final Intent a;

    public d_2(Intent intent) {
        a = intent;
    }
}
