/*
 * Drives MainActivity under Robolectric through its views, keys and menu items, without reaching
 * into its code, except for one reflective write. Each test starts from a freshly launched
 * activity whose display, buttons and lap-row container are cached in fields. Time advances only
 * when runTicks sleeps and then drains the main looper, so every check on the display follows a
 * runTicks call. The @After step stops a watch left running, so its ticks do not carry on past the
 * test. The ad stubs make every interstitial load fail, and one test checks this through the log.
 */
package dorrerix.stopwatch.freev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.preference.ListPreference;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so that tests can drive the lifecycle after launch: pausing, stopping and destroying
     * the activity, or changing its configuration.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private TextView display;
    private Button start;
    private Button lap;
    /**
     * Each lap appends a TextView row followed by an ImageView, so row texts sit at even indices.
     * Two laps give four children.
     */
    private LinearLayout rows;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        display = activity.findViewById(R.id.stopwatch_view);
        start = activity.findViewById(R.id.btn_start);
        lap = activity.findViewById(R.id.btn_lap);
        rows = activity.findViewById(R.id.layout);
    }

    @After
    public void stopTimer() {
        // The start button reads Stop only while the watch runs, so one click here always leaves
        // it stopped.
        if ("Stop".contentEquals(start.getText())) {
            start.performClick();
        }
    }

    /** Lets real time pass, then runs the ticks that the Timer posted to the main looper. */
    static void runTicks() throws InterruptedException {
        // Ticks are due by wall-clock time, so the sleep must cover at least one tick. Otherwise
        // the checks that expect the display to move would still see 00:00.00.
        Thread.sleep(60);
        // Runs everything queued on the paused main looper at this moment, including the posted
        // tick updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsZeroInDefaultPrecision() {
        // The default precision is 1/100, which gives two decimals. The hour field is absent below
        // one hour.
        assertEquals("00:00.00", display.getText().toString());
        assertEquals("Start", start.getText().toString());
        assertEquals("Lap", lap.getText().toString());
    }

    @Test
    public void startRunsTheWatchAndSecondPressStopsIt() throws InterruptedException {
        start.performClick();
        assertEquals("Stop", start.getText().toString());
        runTicks();
        assertNotEquals("00:00.00", display.getText().toString());

        start.performClick();
        // Flushes ticks queued before the stop, so the captured text is the final stopped value
        // and the next runTicks must leave it unchanged.
        runTicks();
        String stopped = display.getText().toString();
        assertEquals("Start", start.getText().toString());
        // While stopped, the lap button becomes Reset.
        assertEquals("Reset", lap.getText().toString());
        runTicks();
        assertEquals(stopped, display.getText().toString());

        // Leaving the screen while the watch runs stops its ticks.
        start.performClick();
        runTicks();
        // Tears the activity down while the watch runs. The following runTicks flushes anything
        // already queued before the display is sampled twice.
        controller.pause().stop().destroy();
        runTicks();
        String left = display.getText().toString();
        runTicks();
        assertEquals(left, display.getText().toString());
    }

    @Test
    public void lapAddsOwnLapTimeRowsAndResetClearsThem() throws InterruptedException {
        start.performClick();
        runTicks();
        lap.performClick();
        runTicks();
        lap.performClick();

        // Two laps give two text rows at indices 0 and 2, with an ImageView after each.
        assertEquals(4, rows.getChildCount());
        assertTrue(rows.getChildAt(1) instanceof ImageView);
        String first = ((TextView) rows.getChildAt(0)).getText().toString();
        String second = ((TextView) rows.getChildAt(2)).getText().toString();
        // The row format is a right-aligned lap number, a colon, three spaces, then mm:ss.hh at
        // the default precision.
        assertTrue(first, first.matches(" 1:   00:\\d\\d\\.\\d\\d"));
        assertTrue(second, second.matches(" 2:   00:\\d\\d\\.\\d\\d"));
        // Each row is that lap's own time, so the second is less than the running total.
        assertNotEquals(" 2:   " + display.getText(), second);

        // Stopping turns the lap button into Reset. Clicking it clears the rows, zeroes the
        // display, and disables and relabels the lap button.
        start.performClick();
        lap.performClick();
        assertEquals(0, rows.getChildCount());
        assertEquals("00:00.00", display.getText().toString());
        assertFalse(lap.isEnabled());
        assertEquals("Lap", lap.getText().toString());
    }

    @Test
    public void volumeKeysStartLapStopAndResetAndShowTheHour() throws Exception {
        // One tick short of an hour at 1/100 s: the ticks that volume up starts pass the hour.
        Field timeCurrent = MainActivity.class.getDeclaredField("timeCurrent");
        timeCurrent.setAccessible(true);
        timeCurrent.setInt(activity, 359999);

        // Volume up acts as the start/stop button and volume down as lap/reset, as the button
        // texts and row counts below show.
        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals("Stop", start.getText().toString());
        runTicks();
        assertTrue(display.getText().toString(), display.getText().toString().matches("01:00:00\\.\\d\\d"));

        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        // A single lap adds one text row and one ImageView.
        assertEquals(2, rows.getChildCount());

        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals("Start", start.getText().toString());
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(0, rows.getChildCount());
        assertEquals("00:00.00", display.getText().toString());

        // Other keys keep their usual meaning: Back leaves the screen.
        press(KeyEvent.KEYCODE_BACK);
        // Back finishes the activity only on key release, so the up event is sent after press's
        // down event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends only the down event. The volume actions above already take effect on it.
     */
    private void press(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void displayFormattersFollowTheirUnitsAndHourFields() {
        // The 1 and 10 formatters both read tenths of a second: 755 tenths is 75.5 s, shown as
        // 01:15 without the tenth or 01:15.5 with it. DisplayString100 reads hundredths, so 12345
        // is 123.45 s, or 02:03.45. DisplayString1000 reads milliseconds, so 61234 is 01:01.234.
        assertEquals("01:15", activity.DisplayString1(755));
        assertEquals("01:15.5", activity.DisplayString10(755));
        assertEquals("02:03.45", activity.DisplayString100(12345));
        assertEquals("01:01.234", activity.DisplayString1000(61234));
        assertEquals("59:59.99", activity.DisplayString100(359999));

        // Hour formats use the same units: 36000 tenths is 3600 s, which is 01:00:00. 400000
        // hundredths is 4000 s, which is 1 h 6 min 40 s. 3723456 ms is 1 h 2 min 3.456 s.
        assertEquals("01:00:00", activity.DisplayStringWithHours1(36000));
        assertEquals("01:00:00.5", activity.DisplayStringWithHours10(36005));
        assertEquals("01:06:40.00", activity.DisplayStringWithHours100(400000));
        assertEquals("01:02:03.456", activity.DisplayStringWithHours1000(3723456));
        // Hours wrap at a day.
        assertEquals("01:00:00.00", activity.DisplayStringWithHours100(25 * 360000));
    }

    @Test
    public void shareSendsLapsSeparatorTotalAndLinkOrNothingWithoutLaps() throws InterruptedException {
        // With no laps, sharing starts no activity.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertNull(shadowOf(activity).getNextStartedActivity());

        start.performClick();
        runTicks();
        lap.performClick();
        // The watch is stopped before sharing, so the display text used in the expected message is
        // the total that was shared.
        start.performClick();
        shadowOf(activity).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // One lap gives a single row line, then the dashed separator, then "Total time" with the
        // display text, a blank line and the store link.
        assertEquals(((TextView) rows.getChildAt(0)).getText() + "\n"
                + "-------------------------------\n"
                + "Total time " + display.getText() + "\n\n"
                + "http://play.google.com/store/apps/details?id=dorrerix.stopwatch.freev",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rotateAsksForLandscapeAndGivesRotationBackToTheSensor() throws InterruptedException {
        // Turns on system auto-rotate, the setting under which the rotate action later hands the
        // orientation back to the sensor.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        start.performClick();
        runTicks();
        lap.performClick();
        shadowOf(activity).clickMenuItem(R.id.action_rotate);
        // Starting in portrait, the rotate item requests landscape and sets the display text to
        // 100sp. Starting in landscape, it requests portrait and 65sp.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(sp(100), display.getTextSize(), 0.01f);
        // The turn keeps this screen, its running watch and its laps.
        RuntimeEnvironment.setQualifiers("+land");
        // The assertSame check holds only if the activity handles the orientation change itself
        // rather than being recreated. That is why the laps and the running watch survive.
        controller.configurationChange();
        assertSame(activity, controller.get());
        assertEquals(2, rows.getChildCount());

        // Moves the looper clock forward four seconds, which runs delayed posts. By then the
        // request has reverted to SCREEN_ORIENTATION_SENSOR.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "land")
    public void rotateFromLandscapeAsksForPortrait() {
        shadowOf(activity).clickMenuItem(R.id.action_rotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(sp(65), display.getTextSize(), 0.01f);
    }

    private float sp(float size) {
        // Converts through the activity's display metrics, so the expected pixel size matches the
        // density and font scale that the text size was set under.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.getResources().getDisplayMetrics());
    }

    @Test
    public void settingsChosenOnSettingActivityReachTheMainScreen() throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the preference screen from the intent that the settings item started. Values set
        // on it go to the storage that MainActivity reads.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        ListPreference precision = (ListPreference) settings.findPreference("precision");
        ListPreference mainDisplay = (ListPreference) settings.findPreference("totaltime");
        assertEquals(4, precision.getEntryValues().length);
        // With nothing stored yet, the main-display preference defaults to Lap times.
        assertEquals("Lap times", mainDisplay.getValue());
        precision.setValue("1/1000");
        mainDisplay.setValue(activity.getString(R.string.time));

        // While stopped, volume down resets the watch. The redrawn zero then shows three decimals,
        // proving the new 1/1000 precision was read.
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals("00:00.000", display.getText().toString());

        start.performClick();
        runTicks();
        lap.performClick();
        runTicks();
        lap.performClick();
        // Rows show the running total, which the display shows too.
        assertEquals(" 2:   " + display.getText(), ((TextView) rows.getChildAt(2)).getText().toString());
    }

    @Test
    public void adsInitialiseAndMenuActionsFindNoInterstitialReady() {
        // The rotate item also tries to show an interstitial. The stub load has already failed, so
        // the activity logs that none was ready.
        shadowOf(activity).clickMenuItem(R.id.action_rotate);
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.msg).append('\n');
        }
        // ShadowLog collects android.util.Log output. The first two messages come from the stub
        // callbacks for initialisation and for the failed load.
        assertTrue(log.toString(), log.toString().contains("Ads SDK initialized."));
        assertTrue(log.toString(), log.toString().contains("Ad failed to load: "));
        assertTrue(log.toString(), log.toString().contains("The interstitial ad wasn't ready yet."));
    }
}
