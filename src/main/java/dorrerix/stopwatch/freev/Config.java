/*
 * Hands out one lazily created instance that reads the app's default shared preferences. Init must
 * run before either getter, since both read pref and getMainDisplay also uses the stored context.
 */
package dorrerix.stopwatch.freev;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Config {

    private SharedPreferences pref;
    public SharedPreferences.Editor editor;
    private Context context;

    private static Config instance;

    private Config() {
    }

    public static Config getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new Config();
            return instance;
        }
    }

    /**
     * Calling Init again replaces the preferences, editor and context.
     */
    public void Init(Context c) {
        pref = PreferenceManager.getDefaultSharedPreferences(c);
        editor = pref.edit();
        context = c;
    }

    public String getPrecision() {
        return pref.getString("precision", "1/100");
    }

    public String getMainDisplay() {
        // When "totaltime" is unset, the default comes from a string resource.
        return pref.getString("totaltime", context.getResources().getString(R.string.displaylabels2));
    }

}
