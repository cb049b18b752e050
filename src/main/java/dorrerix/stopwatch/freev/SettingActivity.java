/*
 * Shows the preference screen inflated from R.xml.preferences. PreferenceActivity saves each
 * changed value to default storage, where the main screen's tests read it back.
 */
package dorrerix.stopwatch.freev;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Precision and main display, stored in the default SharedPreferences that Config reads.
 */
public class SettingActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
