/*
 * Builds MainActivity through its whole launch lifecycle under Robolectric. It then prints to
 * standard output the stopwatch text, the labels of the start and lap buttons, and every
 * options-menu title.
 */
package dorrerix.stopwatch.freev;

import android.view.Menu;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts the app: MainActivity as Android creates it, under Robolectric, then prints what the
 * screen shows. Not part of the test run; README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Time:  " + ((TextView) activity.findViewById(R.id.stopwatch_view)).getText());
        System.out.println("Buttons: " + ((Button) activity.findViewById(R.id.btn_start)).getText()
                + " | " + ((Button) activity.findViewById(R.id.btn_lap)).getText());
        // The menu titles come from calling onCreateOptionsMenu by hand on a fresh RoboMenu. Only
        // what the activity adds to that menu gets printed.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu:  " + menu.getItem(i).getTitle());
        }
    }
}
