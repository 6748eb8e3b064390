// Stand-in for the minified compat activity base (f.h_2) of the support library. It adds nothing
// to android.app.Activity.
package f;

import android.app.Activity;

public class h_2 extends Activity {
}
