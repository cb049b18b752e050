// Stand-in for AndroidX AppCompat's AppCompatActivity: Debian's aapt cannot build AppCompat's
// resources, so this is the framework's Activity, and the support action bar is the framework's.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * Returns the framework's android.app.ActionBar from getActionBar, unlike AppCompat, whose
     * getSupportActionBar returns its own androidx ActionBar class.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
