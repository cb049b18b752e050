package dorrerix.stopwatch.freev;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsZeroInDefaultPrecision() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("00:00.00", ((TextView) activity.findViewById(R.id.stopwatch_view)).getText().toString());
        assertEquals("Start", ((Button) activity.findViewById(R.id.btn_start)).getText().toString());
        assertEquals("Lap", ((Button) activity.findViewById(R.id.btn_lap)).getText().toString());
    }
}
