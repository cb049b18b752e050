/*
 * Runs a stopwatch screen that counts ticks at one of four precisions, shows the running total,
 * records laps into a list and shares them as text. Start, the lap button and the volume keys go
 * through the same cycle: start creates a Timer whose ticks post to the UI thread to bump
 * timeCurrent and timeLap and redraw, stop cancels it, and a lap press while stopped resets. The
 * DisplayString methods turn a tick count into text, and each of them also overwrites sumTime as a
 * side effect. Precision and lap mode are read from Config into SharedData, and interstitial ads
 * are loaded ahead of time and shown after menu actions.
 */
package dorrerix.stopwatch.freev;

import static android.content.ContentValues.TAG;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * The order of steps matters: Config must be initialised before its values are copied into
	 * SharedData, and setContentView must run before any findViewById. The ad load is started
	 * early so that an interstitial may be ready by the first menu action.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Init gets the application context, so the singleton does not hold on to this activity.
		// SharedData.Precision then decides the tick period and text format for the whole screen
		// until a lap or reset reads it again.
		config = Config.getInstance(); config.Init(getApplicationContext());
		SharedData.Precision=config.getPrecision();
		SharedData.MainDisplay = config.getMainDisplay();

		// Initialisation finishes asynchronously. The listener only logs, and loadInterstitialAd
		// is called straight away without waiting for it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				Log.d(TAG, "Ads SDK initialized.");
			}
		});
		loadInterstitialAd();

		// The fixed size of 70 set below is replaced at once by the precision switch. It stays
		// only when the precision matches none of the four cases, and then the layout's own text
		// is kept.
		setContentView(R.layout.activitystopwatch);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		Typeface tf = Typeface.createFromAsset(getAssets(), "MyFont.ttf");
		text = findViewById(R.id.stopwatch_view);
		text.setTypeface(tf);
		text.setTextSize(70);
		lap = findViewById(R.id.btn_lap);
		start = findViewById(R.id.btn_start);
		// timeCurrent is 0 here, so the display starts at zero in the chosen format: "00:00.000"
		// at 1/1000, "00:00.00" at 1/100, "00:00.0" at 1/10 and "00:00" at "1". The portrait sizes
		// match the ones the tick loop uses.
		switch (SharedData.Precision) {
		case "1/1000":{text.setTextSize(60);text.setText(DisplayString1000(timeCurrent));break;}
		case "1/100":{text.setTextSize(65);text.setText(DisplayString100(timeCurrent));break;}
		case "1/10":{text.setTextSize(70);text.setText(DisplayString10(timeCurrent));break;}
		case "1":{text.setTextSize(70);text.setText(DisplayString1(timeCurrent));break;}
		}
	}

	/**
	 * Holds one formatted line per recorded lap, in order, such as " 2:   00:05.30". The share
	 * action joins these lines, and reset empties the array.
	 */
	String[] lapsArray = new String[0];
	/**
	 * Each DisplayString method replaces this array with a single entry: the time label followed
	 * by the text it most recently formatted. The share action appends that entry after the laps.
	 */
	String[] sumTime = new String[0];
	private TextView text;
	private Button lap, start;
	/**
	 * timeCurrent and timeLap count ticks of the current precision, not milliseconds. timeLap goes
	 * back to 0 after each lap. period is the Timer interval in ms for the precision in force when
	 * the stopwatch started. At 1/1000 an int holds about 24.8 days of ticks.
	 */
	private int timeCurrent, timeLap, counterLap, period;
	private LinearLayout lapsLayout;
	/**
	 * startPressed is true only while a Timer is running. lapExist is true once a lap row has been
	 * added and lapsLayout has been assigned.
	 */
	private boolean startPressed, lapExist;
	Config config;
	private LayoutTransition layoutTransition;
	Boolean b;
	private InterstitialAd mInterstitialAd;
	private AdView mAdView;


	public MainActivity() {
		timeCurrent = 0;
		timeLap = 0;
		counterLap = 0;
	}

	/**
	 * Toggles the stopwatch: it stops if running, otherwise starts a fresh Timer. The period and
	 * hour limit depend on the precision: 100 ms ticks for "1" and "1/10", 10 ms for "1/100" and 1
	 * ms for "1/1000". If the precision matches none of the cases, the phone only vibrates.
	 */
	public void onSWatchStart(View view) {
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(50);
		switch (SharedData.Precision){
		case "1":{
			period = 100;
			if (startPressed) {
				onStopWatchStop();
			} else {
				startPressed = true;
				start.setBackgroundResource(R.drawable.buttonlap);
				start.setText(R.string.btnstop);
				// A new Timer is created for each start, because a Timer cannot be rescheduled
				// once onStopWatchStop has cancelled it.
				timer = new Timer();
				// With a delay of 0 the first tick runs at once, so the display moves one tick as
				// soon as Start is pressed. Elapsed time is the tick count times the period; for
				// example, 25 ticks of 100 ms show "00:02" here. Fixed-rate scheduling runs late
				// executions in quick succession, which keeps the count close to wall time.
				timer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						// Ticks fire on the Timer's own thread, but counters and views are changed
						// only in this runnable on the UI thread. Lap, reset and rotate handlers,
						// which also run there, therefore never see a half-applied tick.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								timeCurrent++;
								timeLap++;
								// Orientation is read on each tick, so a rotation changes the text
								// size at the next tick. An orientation that is neither landscape
								// nor portrait increments the counters but leaves the text
								// unchanged.
								int orientation = getResources().getConfiguration().orientation;
								// The limit is compared in raw ticks of this precision: 36000
								// tenths is one hour. From then on, the hours format applies.
								if (timeCurrent < 36000) {
									if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
										text.setTextSize(100);
										text.setText(DisplayString1(timeCurrent));
									}
									if (orientation == Configuration.ORIENTATION_PORTRAIT) {
										text.setTextSize(70);
										text.setText(DisplayString1(timeCurrent));
									}
								} else {
									if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
										text.setTextSize(100);
										text.setText(DisplayStringWithHours1(timeCurrent));
									}
									if (orientation == Configuration.ORIENTATION_PORTRAIT) {
										text.setTextSize(70);
										text.setText(DisplayStringWithHours1(timeCurrent));
									}
								}
							}
						});
					}
				}, 0, period);
				// The lap button is enabled and relabelled because reset left it disabled, and it
				// now records laps while the Timer runs.
				lap.setBackgroundResource(R.drawable.buttonlapstates);
				lap.setEnabled(true);
				lap.setText(R.string.btnlap);
			}
			break;
		}
		// Ticks come at the same 100 ms as "1", but the display adds a tenths digit. Once the
		// hours layout applies, the text shrinks to 90 in landscape and 50 in portrait.
		case "1/10":{
			period = 100;
			if (startPressed) {
				onStopWatchStop();
			} else {
				startPressed = true;
				start.setBackgroundResource(R.drawable.buttonlap);
				start.setText(R.string.btnstop);
				timer = new Timer();
				timer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								timeCurrent++;
								timeLap++;
								int orientation = getResources().getConfiguration().orientation;
								if (timeCurrent < 36000) {
									if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
										text.setTextSize(100);
										text.setText(DisplayString10(timeCurrent));
									}
									if (orientation == Configuration.ORIENTATION_PORTRAIT) {
										text.setTextSize(70);
										text.setText(DisplayString10(timeCurrent));
									}
								} else {
									if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
										text.setTextSize(90);
										text.setText(DisplayStringWithHours10(timeCurrent));
									}
									if (orientation == Configuration.ORIENTATION_PORTRAIT) {
										text.setTextSize(50);
										text.setText(DisplayStringWithHours10(timeCurrent));
									}
								}
							}
						});
					}
				}, 0, period);
				lap.setBackgroundResource(R.drawable.buttonlapstates);
				lap.setEnabled(true);
				lap.setText(R.string.btnlap);
			}
			break;
		}
		case "1/100":{
			// 10 ms ticks count hundredths, so one hour is 360000 ticks. For example, 12345 ticks
			// show "02:03.45".
			period =  10;
			if (startPressed) {
				onStopWatchStop();
			} else {
				startPressed = true;
				start.setBackgroundResource(R.drawable.buttonlap);
				start.setText(R.string.btnstop);
				timer = new Timer();
				timer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								timeCurrent++;
								timeLap++;
								int orientation = getResources().getConfiguration().orientation;
								if (timeCurrent < 360000) {
									if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
										text.setTextSize(100);
										text.setText(DisplayString100(timeCurrent));
									}
									if (orientation == Configuration.ORIENTATION_PORTRAIT) {
										text.setTextSize(65);
										text.setText(DisplayString100(timeCurrent));
									}
								} else {
									if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
										text.setTextSize(90);
										text.setText(DisplayStringWithHours100(timeCurrent));
									}
									if (orientation == Configuration.ORIENTATION_PORTRAIT) {
										text.setTextSize(50);
										text.setText(DisplayStringWithHours100(timeCurrent));
									}
								}
							}
						});
					}
				}, 0, period);
				lap.setBackgroundResource(R.drawable.buttonlapstates);
				lap.setEnabled(true);
				lap.setText(R.string.btnlap);
			}
			break;
		}
		case "1/1000":{
			// 1 ms ticks count milliseconds, so one hour is 3600000 ticks. At this rate about a
			// thousand runnables are posted to the UI thread each second.
			period = 1;
			if (startPressed) {
				onStopWatchStop();
			} else {
				startPressed = true;
				start.setBackgroundResource(R.drawable.buttonlap);
				start.setText(R.string.btnstop);
				timer = new Timer();
				timer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								timeCurrent++;
								timeLap++;
								int orientation = getResources().getConfiguration().orientation;
								if (timeCurrent < 3600000) {
									if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
										text.setTextSize(100);
										text.setText(DisplayString1000(timeCurrent));
									}
									if (orientation == Configuration.ORIENTATION_PORTRAIT) {
										text.setTextSize(60);
										text.setText(DisplayString1000(timeCurrent));
									}
								} else {
									if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
										text.setTextSize(80);
										text.setText(DisplayStringWithHours1000(timeCurrent));
									}
									if (orientation == Configuration.ORIENTATION_PORTRAIT) {
										text.setTextSize(45);
										text.setText(DisplayStringWithHours1000(timeCurrent));
									}
								}
							}
						});
					}
				}, 0, period);
				lap.setBackgroundResource(R.drawable.buttonlapstates);
				lap.setEnabled(true);
				lap.setText(R.string.btnlap);
			}
			break;
		}
		}
	}

    private Timer timer;

	@Override
	protected void onDestroy() {
		// The Timer thread would otherwise keep posting ticks to this destroyed activity.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Handles the lap button. While stopped the button is labelled reset by onStopWatchStop, so
	 * pressing it calls onSWatchReset. While running it appends a lap row and a divider to the
	 * layout and adds the same text to lapsArray.
	 */
	public void onStopWatchLap(View view) throws IOException {
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(50);
		if (!startPressed) {
			onSWatchReset();
		} else {
			// Set before lapsLayout is assigned below. onSWatchReset relies on this flag to know
			// that lapsLayout is not null.
			lapExist = true;
			counterLap++;
			// The null CHANGE_APPEARING animator stops existing rows from sliding, and the zero
			// start delay lets the new row fade in without waiting. The transition is set again on
			// each lap because reset removes it.
			layoutTransition = new LayoutTransition();
			layoutTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, null);
			layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);
			lapsLayout = findViewById(R.id.layout);
			lapsLayout.setLayoutTransition(layoutTransition);
			TextView lapText = new TextView(this);
			ImageView divider = new ImageView(this);
			// Making the divider focusable in touch mode lets requestFocus below move focus to the
			// newest row's divider.
			divider.setFocusableInTouchMode(true);
			lapText.setGravity(Gravity.CENTER);
			lapText.setTextColor(Color.WHITE);
			lapText.setTextSize(30);
			lapsLayout.addView(lapText);
			lapsLayout.addView(divider);
			divider.requestFocus();
			// Settings are read again on each lap, so a lap mode or precision changed in
			// SettingActivity affects lap text at once. The running Timer keeps the period it
			// started with.
			SharedData.Precision=config.getPrecision();
			SharedData.MainDisplay=config.getMainDisplay();
			// In this mode the row shows timeLap, the ticks since the previous lap. In the mode
			// below it shows the total timeCurrent. If MainDisplay matches neither string, the row
			// stays empty and nothing is added to lapsArray, although counterLap and the divider
			// still advance.
			if (SharedData.MainDisplay.equals(getResources().getString(R.string.displaylabels2))) {
				switch (SharedData.Precision){
				case "1/1000":{
					// The hours format is chosen from the total time, not the lap length. Past one
					// hour even a short lap uses it: 1500 ms of lap shows "00:00:01.500".
					if (timeCurrent < 3600000) {
					lapText.setText(String.format(" %d:   %s",counterLap,DisplayString1000(timeLap)));
					// The array is copied into a list, the line is added and the array is copied
					// back. The list is one longer, so toArray returns a new array and the old one
					// is never written to.
					List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
					list1.add(String.format(" %d:   %s",counterLap,DisplayString1000(timeLap)));
					lapsArray = list1.toArray(lapsArray);
					} else
						{
						lapText.setText(String.format(" %d:   %s",counterLap,DisplayStringWithHours1000(timeLap)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s",counterLap,DisplayStringWithHours1000(timeLap)));
						lapsArray = list1.toArray(lapsArray);
					}
					break;
				}
				case "1/100":{
					if (timeCurrent < 360000) {
						lapText.setText(String.format(" %d:   %s", counterLap,DisplayString100(timeLap)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s", counterLap,DisplayString100(timeLap)));
						lapsArray = list1.toArray(lapsArray);
					} else
					{
						lapText.setText(String.format(" %d:   %s", counterLap,DisplayStringWithHours100(timeLap)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s", counterLap,DisplayStringWithHours100(timeLap)));
						lapsArray = list1.toArray(lapsArray);
					}
					break;
				}
				case "1/10":{
					if (timeCurrent < 36000) {
						lapText.setText(String.format(" %d:   %s", counterLap,DisplayString10(timeLap)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s", counterLap,DisplayString10(timeLap)));
						lapsArray = list1.toArray(lapsArray);
					} else
					{
						lapText.setText(String.format(" %d:   %s", counterLap,DisplayStringWithHours10(timeLap)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s", counterLap,DisplayStringWithHours10(timeLap)));
						lapsArray = list1.toArray(lapsArray);
					}
					break;
				}
				case "1":{
					if (timeCurrent < 36000) {
						lapText.setText(String.format(" %d:   %s", counterLap,DisplayString1(timeLap)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s", counterLap,DisplayString1(timeLap)));
						lapsArray = list1.toArray(lapsArray);
					} else
					{
						lapText.setText(String.format(" %d:   %s", counterLap,DisplayStringWithHours1(timeLap)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s", counterLap,DisplayStringWithHours1(timeLap)));
						lapsArray = list1.toArray(lapsArray);
					}
					break;
				}
				}
				}else if (SharedData.MainDisplay.equals(getResources().getString(R.string.time))){
				switch (SharedData.Precision){
				case "1/1000":{
					if (timeCurrent < 3600000) {
						lapText.setText(String.format(" %d:   %s", counterLap,DisplayString1000(timeCurrent)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s", counterLap,DisplayString1000(timeCurrent)));
						lapsArray = list1.toArray(lapsArray);
					} else
					{
						lapText.setText(String.format(" %d:   %s", counterLap,DisplayStringWithHours1000(timeCurrent)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s", counterLap,DisplayStringWithHours1000(timeCurrent)));
						lapsArray = list1.toArray(lapsArray);
					}
					break;
				}
				case "1/100":{
					if (timeCurrent < 360000) {
						lapText.setText(String.format(" %d:   %s", counterLap,DisplayString100(timeCurrent)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s", counterLap,DisplayString100(timeCurrent)));
						lapsArray = list1.toArray(lapsArray);
					} else
					{
						lapText.setText(String.format(" %d:   %s", counterLap,DisplayStringWithHours100(timeCurrent)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s", counterLap,DisplayStringWithHours100(timeCurrent)));
						lapsArray = list1.toArray(lapsArray);
					}
					break;
				}
				case "1/10":{
					if (timeCurrent < 36000) {
						lapText.setText(String.format(" %d:   %s", counterLap,DisplayString10(timeCurrent)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s", counterLap,DisplayString10(timeCurrent)));
						lapsArray = list1.toArray(lapsArray);
					} else
					{
						lapText.setText(String.format(" %d:   %s", counterLap,DisplayStringWithHours10(timeCurrent)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s", counterLap,DisplayStringWithHours10(timeCurrent)));
						lapsArray = list1.toArray(lapsArray);
					}
					break;
				}
				case "1":{
					if (timeCurrent < 36000) {
						lapText.setText(String.format(" %d:   %s", counterLap,DisplayString1(timeCurrent)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s", counterLap,DisplayString1(timeCurrent)));
						lapsArray = list1.toArray(lapsArray);
					} else
					{
						lapText.setText(String.format(" %d:   %s", counterLap,DisplayStringWithHours1(timeCurrent)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s", counterLap,DisplayStringWithHours1(timeCurrent)));
						lapsArray = list1.toArray(lapsArray);
					}
					break;
				}
				}
				
				}
			// timeLap returns to 0 only after the row text is built, so the row shows the lap that
			// just ended and the next lap counts from this press.
			divider.setImageResource(R.drawable.divider);
			timeLap = 0;
		}
	}

	/**
	 * timer.cancel needs a Timer to exist. Callers reach this only while startPressed is true, and
	 * startPressed is set only in the same branch that creates the Timer.
	 */
	public void onStopWatchStop() {
		lap.setEnabled(true);
		lap.setBackgroundResource(R.drawable.buttonlapstates);
		lap.setText(R.string.btnreset);
		start.setText(R.string.btnstart);
		start.setBackgroundResource(R.drawable.buttonstart);
		startPressed = false;
		timer.cancel();
	}
	
	// Ticks are tenths of a second
	public String DisplayString1(int timeCurrent) {
		long s = (timeCurrent / 10) % 60;
		long  m = (timeCurrent / (10 * 60)) % 60;
		String tickTime = String.format("%02d:%02d", m, s);
		sumTime = new String[0];
		List<String> list2 = new ArrayList<String>(Arrays.asList(sumTime));
		list2.add(String.format(getResources().getString(R.string.time)+" %s",tickTime));
		sumTime = list2.toArray(sumTime);
		return tickTime;
	}
	/**
	 * Same as DisplayString1 with a tenths digit: 754 ticks give ts = 4, so the text is "01:15.4".
	 */
	public String DisplayString10(int timeCurrent) {
		long  ts = timeCurrent % 10;
		long s = (timeCurrent / 10) % 60;
		long  m = (timeCurrent / (10 * 60)) % 60;
		String tickTime = String.format("%02d:%02d.%d", m, s, ts);
		sumTime = new String[0];
		List<String> list2 = new ArrayList<String>(Arrays.asList(sumTime));
		list2.add(String.format(getResources().getString(R.string.time)+" %s",tickTime));
		sumTime = list2.toArray(sumTime);
		return tickTime;
	}
	// Ticks are hundredths of a second
	public String DisplayString100(int timeCurrent) {
		long  cs = timeCurrent % 100;
		long s = (timeCurrent / 100) % 60;
		long  m = (timeCurrent / (100 * 60)) % 60;
		String tickTime = String.format("%02d:%02d.%02d", m, s, cs);
		sumTime = new String[0];
		List<String> list2 = new ArrayList<String>(Arrays.asList(sumTime));
		list2.add(String.format(getResources().getString(R.string.time)+" %s",tickTime));
		sumTime = list2.toArray(sumTime);
		return tickTime;
	}
	// Ticks are milliseconds
	public String DisplayString1000(int timeCurrent) {
		long ms = timeCurrent % 1000;
		long s = (timeCurrent / 1000) % 60;
		long  m = (timeCurrent / (1000 * 60)) % 60;
		String tickTime = String.format("%02d:%02d.%03d", m, s, ms);
		sumTime = new String[0];
		List<String> list2 = new ArrayList<String>(Arrays.asList(sumTime));
		list2.add(String.format(getResources().getString(R.string.time)+" %s",tickTime));
		sumTime = list2.toArray(sumTime);
		return tickTime;
	}
	/**
	 * 37234 tenths give s = 3723 % 60 = 3, m = 62 % 60 = 2 and h = 1, shown as "01:02:03". Hours
	 * wrap at 24, so 25 hours read as 01 again.
	 */
	public String DisplayStringWithHours1(int timeCurrent) {
		long s = (timeCurrent / 10) % 60;
		long  m = (timeCurrent / (10 * 60)) % 60;
		long  h = (timeCurrent / (10 * 60 * 60)) % 24;
		String tickTime = String.format("%02d:%02d:%02d", h, m, s);
		sumTime = new String[0];
		List<String> list2 = new ArrayList<String>(Arrays.asList(sumTime));
		list2.add(String.format(getResources().getString(R.string.time)+" %s",tickTime));
		sumTime = list2.toArray(sumTime);
		return tickTime;
	}
	/**
	 * 37234 ticks give "01:02:03.4". For example, 900000 ticks are 25 hours, and h = 25 % 24 = 1,
	 * so the text shows 01.
	 */
	public String DisplayStringWithHours10(int timeCurrent) {
		long  ts = timeCurrent % 10;
		long s = (timeCurrent / 10) % 60;
		long  m = (timeCurrent / (10 * 60)) % 60;
		long  h = (timeCurrent / (10 * 60 * 60)) % 24;
		String tickTime = String.format("%02d:%02d:%02d.%d", h, m, s, ts);
		sumTime = new String[0];
		List<String> list2 = new ArrayList<String>(Arrays.asList(sumTime));
		list2.add(String.format(getResources().getString(R.string.time)+" %s",tickTime));
		sumTime = list2.toArray(sumTime);
		return tickTime;
	}
	/**
	 * 372345 hundredths give cs = 45, s = 3723 % 60 = 3, m = 62 % 60 = 2 and h = 1, shown as
	 * "01:02:03.45".
	 */
	public String DisplayStringWithHours100(int timeCurrent) {
		long  cs = timeCurrent % 100;
		long s = (timeCurrent / 100) % 60;
		long  m = (timeCurrent / (100 * 60)) % 60;
		long  h = (timeCurrent / (100 * 60 * 60)) % 24;
		String tickTime = String.format("%02d:%02d:%02d.%02d", h, m, s, cs);
		sumTime = new String[0];
		List<String> list2 = new ArrayList<String>(Arrays.asList(sumTime));
		list2.add(String.format(getResources().getString(R.string.time)+" %s",tickTime));
		sumTime = list2.toArray(sumTime);
		return tickTime;
	}
	/**
	 * 3723456 ms give ms = 456, s = 3 and m = 2, with h = 3723456 / 3600000 = 1, shown as
	 * "01:02:03.456". The products 3600000 and 60000 both fit in an int.
	 */
	public String DisplayStringWithHours1000(int timeCurrent) {
		long ms = timeCurrent % 1000;
		long s = (timeCurrent / 1000) % 60;
		long  m = (timeCurrent / (1000 * 60)) % 60;
		long  h = (timeCurrent / (1000 * 60 * 60)) % 24;
		String tickTime = String.format("%02d:%02d:%02d.%03d", h, m, s, ms);
		sumTime = new String[0];
		List<String> list2 = new ArrayList<String>(Arrays.asList(sumTime));
		list2.add(String.format(getResources().getString(R.string.time)+" %s",tickTime));
		sumTime = list2.toArray(sumTime);
		return tickTime;
	}

	/**
	 * Cancels any Timer and zeroes all counters before redrawing, so the zero display cannot be
	 * overwritten by a late tick from the old Timer. lapsArray is emptied, which makes a later
	 * share do nothing until a new lap exists.
	 */
	public void onSWatchReset() {
		lapsArray = new String[0];
		if (timer != null) {
			timer.cancel();
		}
		timeLap = 0;
		counterLap = 0;
		timeCurrent = 0;
		// Precision is read again so that a setting changed while stopped formats the zero
		// display, and the next start uses it through SharedData.
		SharedData.Precision=config.getPrecision();
		int orientation = getResources().getConfiguration().orientation;

		switch (SharedData.Precision){
		case "1/1000":{
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			text.setTextSize(100);
			text.setText(DisplayString1000(timeCurrent));
			}
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			text.setTextSize(60);
			text.setText(DisplayString1000(timeCurrent));
			}
			break;
		}
		case "1/100":{
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			text.setTextSize(100);
			text.setText(DisplayString100(timeCurrent));
			}
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			text.setTextSize(65);
			text.setText(DisplayString100(timeCurrent));
			}
			break;
		}
		case "1/10":{
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			text.setTextSize(100);
			text.setText(DisplayString10(timeCurrent));
			}
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			text.setTextSize(70);
			text.setText(DisplayString10(timeCurrent));
			}
			break;
		}
		case "1":{
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			text.setTextSize(100);
			text.setText(DisplayString1(timeCurrent));
			}
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			text.setTextSize(70);
			text.setText(DisplayString1(timeCurrent));
			}
			break;
		}
		}
		// Lap stays disabled until the next start re-enables it, so the first lap press cannot
		// come before a run begins.
		lap.setEnabled(false);
		lap.setText(R.string.btnlap);
		lap.setBackgroundResource(R.drawable.buttonlapstates);
		// lapsLayout is assigned only when a lap is recorded, so this flag keeps reset from touching
		// it before the first lap. The transition is dropped first so all rows disappear at once
		// without animating.
		if (lapExist) {
			lapsLayout.setLayoutTransition(null);
			lapsLayout.removeAllViews();
			lapExist = false;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
	
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
		
	}
	
	/**
	 * Share, rotate and settings each return true after running, and each then tries to show an
	 * interstitial. Other items go to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.action_share) {
			// With no laps recorded, nothing is shared and no ad is shown.
			if (lapsArray.length == 0) {
				return true;
			}
			StringBuilder stringBuilder = new StringBuilder();

			// Every line, the last one included, ends with a newline. Three laps give three lines
			// followed by the dashed separator.
			for (int i = 0; i < lapsArray.length - 1; i++) {
				stringBuilder.append(lapsArray[i]).append("\n");
			}
			stringBuilder.append(lapsArray[lapsArray.length - 1]).append("\n");
			stringBuilder.append("-------------------------------").append("\n");

			// sumTime holds the text from whichever DisplayString call ran last. Depending on what
			// was displayed most recently, that can be the running total or a lap time, prefixed
			// by the time label and followed by a fixed link line.
			if (sumTime.length != 0) {
				stringBuilder.append(sumTime[sumTime.length - 1]).append("\n");
				stringBuilder.append("\n").append("http://play.google.com/store/apps/details?id=dorrerix.stopwatch.freev");
			}

			String lapsText = stringBuilder.toString();
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, lapsText);
			sendIntent.setType("text/plain");
			// A null chooser title lets the system use its default title.
			startActivity(Intent.createChooser(sendIntent, null));
			// The interstitial is requested right after the chooser is launched, so it may appear
			// behind or after the share sheet.
			showInterstitialAd();
			return true;
		} else if (itemId == R.id.action_rotate) {
			changeScreenOrientation();
			showInterstitialAd();
			return true;
		} else if (itemId == R.id.action_settings) {
			Intent i = new Intent(this, SettingActivity.class);
			startActivity(i);
			showInterstitialAd();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Forces the opposite orientation and redraws the current time at once with the target
	 * orientation's sizes. Without this redraw a stopped stopwatch would keep the old size,
	 * because only the tick loop resizes the text.
	 */
	private void changeScreenOrientation() {
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// The sizes match the tick loop in onSWatchStart: portrait uses 60, 65 or 70 below the
			// hour and 45 or 50 above it. The "1" precision keeps 70 both ways.
			switch (SharedData.Precision){
			case "1/1000":{
				if (timeCurrent < 3600000) {
				text.setTextSize(60);
				text.setText(DisplayString1000(timeCurrent));
			} else {
				text.setTextSize(45);
				text.setText(DisplayStringWithHours1000(timeCurrent));
			}
				break;
			}
			case "1/100":{
				if (timeCurrent <360000) {
				text.setTextSize(65);
				text.setText(DisplayString100(timeCurrent));
			} else {
				text.setTextSize(50);
				text.setText(DisplayStringWithHours100(timeCurrent));
			}
				break;
			}
			case "1/10":{
				if (timeCurrent < 36000) {
				text.setTextSize(70);
				text.setText(DisplayString10(timeCurrent));
			} else {
				text.setTextSize(50);
				text.setText(DisplayStringWithHours10(timeCurrent));
			}
				break;
			}
			case "1":{
				if (timeCurrent < 36000) {
				text.setTextSize(70);
				text.setText(DisplayString1(timeCurrent));
			} else {
				text.setTextSize(70);
				text.setText(DisplayStringWithHours1(timeCurrent));
			}
				break;
			}
			}
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			switch (SharedData.Precision){
			case "1/1000":{
				if (timeCurrent < 3600000) {
				text.setTextSize(100);
				text.setText(DisplayString1000(timeCurrent));
			} else {
				text.setTextSize(80);
				text.setText(DisplayStringWithHours1000(timeCurrent));
			}
				break;
			}
			case "1/100":{
				if (timeCurrent < 360000) {
				text.setTextSize(100);
				text.setText(DisplayString100(timeCurrent));
			} else {
				text.setTextSize(90);
				text.setText(DisplayStringWithHours100(timeCurrent));
			}
				break;
			}
			case "1/10":{
				if (timeCurrent < 36000) {
				text.setTextSize(100);
				text.setText(DisplayString10(timeCurrent));
			} else {
				text.setTextSize(90);
				text.setText(DisplayStringWithHours10(timeCurrent));
			}
				break;
			}
			case "1":{
				if (timeCurrent < 36000) {
				text.setTextSize(100);
				text.setText(DisplayString1(timeCurrent));
			} else {
				text.setTextSize(100);
				text.setText(DisplayStringWithHours1(timeCurrent));
			}
				break;
			}
			}
		}
		// Give rotation back to the sensor after a delay when auto-rotate is on
		if (Settings.System.getInt(getContentResolver(),
				Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
			// Handler() binds to the calling thread's Looper, the UI thread here, so the runnable
			// runs there. For 4000 ms the forced orientation holds; after that the sensor may
			// rotate the screen again.
			final Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				}
			}, 4000);
		}
	}

	// Volume up starts/stops the stopwatch, volume down records a lap or resets
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume up repeats onSWatchStart with the same periods and hour limits, so these ticks
		// show the same time text as the Start button's.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(50);
			switch (SharedData.Precision){
			// Unlike onSWatchStart, the text here keeps its start size (100 in landscape, 60 in
			// portrait) even after the hours layout applies.
			case "1/1000":{
				period = 1;
				if (startPressed) {
					onStopWatchStop();
				} else {
					startPressed = true;
					start.setBackgroundResource(R.drawable.buttonlap);
					start.setText(R.string.btnstop);
					timer = new Timer();
					timer.scheduleAtFixedRate(new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									timeCurrent++;
									timeLap++;
									int orientation = getResources().getConfiguration().orientation;
									if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
										text.setTextSize(100);
										text.setText(timeCurrent < 3600000 ? DisplayString1000(timeCurrent) : DisplayStringWithHours1000(timeCurrent));
									}
									if (orientation == Configuration.ORIENTATION_PORTRAIT) {
										text.setTextSize(60);
										text.setText(timeCurrent < 3600000 ? DisplayString1000(timeCurrent) : DisplayStringWithHours1000(timeCurrent));
									}
								}
							});
						}
					}, 0, period);
					lap.setBackgroundResource(R.drawable.buttonlapstates);
					lap.setEnabled(true);
					lap.setText(R.string.btnlap);
				}
				break;
			}
			case "1/100":{
				period =  10;
				if (startPressed) {
					onStopWatchStop();
				} else {
					startPressed = true;
					start.setBackgroundResource(R.drawable.buttonlap);
					start.setText(R.string.btnstop);
					timer = new Timer();
					timer.scheduleAtFixedRate(new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									timeCurrent++;
									timeLap++;
									int orientation = getResources().getConfiguration().orientation;
									if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
										text.setTextSize(100);
										text.setText(timeCurrent < 360000 ? DisplayString100(timeCurrent) : DisplayStringWithHours100(timeCurrent));
									}
									if (orientation == Configuration.ORIENTATION_PORTRAIT) {
										text.setTextSize(65);
										text.setText(timeCurrent < 360000 ? DisplayString100(timeCurrent) : DisplayStringWithHours100(timeCurrent));
									}
								}
							});
						}
					}, 0, period);
					lap.setBackgroundResource(R.drawable.buttonlapstates);
					lap.setEnabled(true);
					lap.setText(R.string.btnlap);
				}
				break;
			}
			case "1/10":{
				period = 100;
				if (startPressed) {
					onStopWatchStop();
				} else {
					startPressed = true;
					start.setBackgroundResource(R.drawable.buttonlap);
					start.setText(R.string.btnstop);
					timer = new Timer();
					timer.scheduleAtFixedRate(new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									timeCurrent++;
									timeLap++;
									int orientation = getResources().getConfiguration().orientation;
									if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
										text.setTextSize(100);
										text.setText(timeCurrent < 36000 ? DisplayString10(timeCurrent) : DisplayStringWithHours10(timeCurrent));
									}
									if (orientation == Configuration.ORIENTATION_PORTRAIT) {
										text.setTextSize(70);
										text.setText(timeCurrent < 36000 ? DisplayString10(timeCurrent) : DisplayStringWithHours10(timeCurrent));
									}
								}
							});
						}
					}, 0, period);
					lap.setBackgroundResource(R.drawable.buttonlapstates);
					lap.setEnabled(true);
					lap.setText(R.string.btnlap);
				}
				break;
			}
			case "1":{
				period = 100;
				if (startPressed) {
					onStopWatchStop();
				} else {
					startPressed = true;
					start.setBackgroundResource(R.drawable.buttonlap);
					start.setText(R.string.btnstop);
					timer = new Timer();
					timer.scheduleAtFixedRate(new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									timeCurrent++;
									timeLap++;
									int orientation = getResources().getConfiguration().orientation;
									if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
										text.setTextSize(100);
										text.setText(timeCurrent < 36000 ? DisplayString1(timeCurrent) : DisplayStringWithHours1(timeCurrent));
									}
									if (orientation == Configuration.ORIENTATION_PORTRAIT) {
										text.setTextSize(70);
										text.setText(timeCurrent < 36000 ? DisplayString1(timeCurrent) : DisplayStringWithHours1(timeCurrent));
									}
								}
							});
						}
					}, 0, period);
					lap.setBackgroundResource(R.drawable.buttonlapstates);
					lap.setEnabled(true);
					lap.setText(R.string.btnlap);
				}
				break;
			}
			}
		}

		// Repeats onStopWatchLap: while stopped it resets, and while running it adds a row chosen
		// by MainDisplay and precision, then zeroes timeLap. A change to either lap path needs the
		// same change in the other to keep the button and the key consistent.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(50);
			if (!startPressed) {
				onSWatchReset();
			} else {
				// Set before lapsLayout is assigned, because onSWatchReset checks this flag before
				// touching the layout.
				lapExist=true;
				counterLap++;
				layoutTransition = new LayoutTransition();
				layoutTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, null);
				layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);
				lapsLayout = findViewById(R.id.layout);
				lapsLayout.setLayoutTransition(layoutTransition);
				TextView lapText = new TextView(this);
				ImageView divider = new ImageView(this);
				divider.setFocusableInTouchMode(true);
				lapText.setGravity(Gravity.CENTER);
				lapText.setTextColor(Color.WHITE);
				lapText.setTextSize(30);
				lapsLayout.addView(lapText);
				lapsLayout.addView(divider);
				divider.requestFocus();
				// Like the lap button, this re-reads the settings, so a key-press lap reflects a
				// changed lap mode at once.
				SharedData.Precision=config.getPrecision();
				SharedData.MainDisplay = config.getMainDisplay();
				if (SharedData.MainDisplay.equals(getResources().getString(R.string.displaylabels2))) {
					switch (SharedData.Precision){
					case "1/1000":{
						if (timeCurrent < 3600000) {
						lapText.setText(String.format(" %d:   %s",counterLap,DisplayString1000(timeLap)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s",counterLap,DisplayString1000(timeLap)));
						lapsArray = list1.toArray(lapsArray);
						}else
						{
						lapText.setText(String.format(" %d:   %s",counterLap,DisplayStringWithHours1000(timeLap)));
						List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
						list1.add(String.format(" %d:   %s",counterLap,DisplayStringWithHours1000(timeLap)));
						lapsArray = list1.toArray(lapsArray);
						}
						break;
					}
					case "1/100":{
						if (timeCurrent < 360000) {
							lapText.setText(String.format(" %d:   %s", counterLap,DisplayString100(timeLap)));
							List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
							list1.add(String.format(" %d:   %s", counterLap,DisplayString100(timeLap)));
							lapsArray = list1.toArray(lapsArray);
						}else
						{
							lapText.setText(String.format(" %d:   %s", counterLap,DisplayStringWithHours100(timeLap)));
							List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
							list1.add(String.format(" %d:   %s", counterLap,DisplayStringWithHours100(timeLap)));
							lapsArray = list1.toArray(lapsArray);
						}
						break;
					}
					case "1/10":{
						if (timeCurrent < 36000) {
							lapText.setText(String.format(" %d:   %s", counterLap,DisplayString10(timeLap)));
							List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
							list1.add(String.format(" %d:   %s", counterLap,DisplayString10(timeLap)));
							lapsArray = list1.toArray(lapsArray);
						}else
						{
							lapText.setText(String.format(" %d:   %s", counterLap,DisplayStringWithHours10(timeLap)));
							List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
							list1.add(String.format(" %d:   %s", counterLap,DisplayStringWithHours10(timeLap)));
							lapsArray = list1.toArray(lapsArray);
						}
						break;
					}
					case "1":{
						if (timeCurrent < 36000) {
							lapText.setText(String.format(" %d:   %s", counterLap,DisplayString1(timeLap)));
							List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
							list1.add(String.format(" %d:   %s", counterLap,DisplayString1(timeLap)));
							lapsArray = list1.toArray(lapsArray);
						}else
						{
							lapText.setText(String.format(" %d:   %s", counterLap,DisplayStringWithHours1(timeLap)));
							List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
							list1.add(String.format(" %d:   %s", counterLap,DisplayStringWithHours1(timeLap)));
							lapsArray = list1.toArray(lapsArray);
						}
						break;
					}
					}
					}else if (SharedData.MainDisplay.equals(getResources().getString(R.string.time))){
						switch (SharedData.Precision){
						case "1/1000":{
							if (timeCurrent < 3600000) {
								lapText.setText(String.format(" %d:   %s", counterLap,DisplayString1000(timeCurrent)));
								List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
								list1.add(String.format(" %d:   %s", counterLap,DisplayString1000(timeCurrent)));
								lapsArray = list1.toArray(lapsArray);
							}else
							{
								lapText.setText(String.format(" %d:   %s", counterLap,DisplayStringWithHours1000(timeCurrent)));
								List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
								list1.add(String.format(" %d:   %s", counterLap,DisplayStringWithHours1000(timeCurrent)));
								lapsArray = list1.toArray(lapsArray);
							}
							break;
						}
						case "1/100":{
							if (timeCurrent < 360000) {
								lapText.setText(String.format(" %d:   %s", counterLap,DisplayString100(timeCurrent)));
								List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
								list1.add(String.format(" %d:   %s", counterLap,DisplayString100(timeCurrent)));
								lapsArray = list1.toArray(lapsArray);
							}else
							{
								lapText.setText(String.format(" %d:   %s", counterLap,DisplayStringWithHours100(timeCurrent)));
								List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
								list1.add(String.format(" %d:   %s", counterLap,DisplayStringWithHours100(timeCurrent)));
								lapsArray = list1.toArray(lapsArray);
							}
							break;
						}
						case "1/10":{
							if (timeCurrent < 36000) {
								lapText.setText(String.format(" %d:   %s", counterLap,DisplayString10(timeCurrent)));
								List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
								list1.add(String.format(" %d:   %s", counterLap,DisplayString10(timeCurrent)));
								lapsArray = list1.toArray(lapsArray);
							}else
							{
								lapText.setText(String.format(" %d:   %s", counterLap,DisplayStringWithHours10(timeCurrent)));
								List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
								list1.add(String.format(" %d:   %s", counterLap,DisplayStringWithHours10(timeCurrent)));
								lapsArray = list1.toArray(lapsArray);
							}
							break;
						}
						case "1":{
							if (timeCurrent < 36000) {
								lapText.setText(String.format(" %d:   %s", counterLap,DisplayString1(timeCurrent)));
								List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
								list1.add(String.format(" %d:   %s", counterLap,DisplayString1(timeCurrent)));
								lapsArray = list1.toArray(lapsArray);
							}else
							{
								lapText.setText(String.format(" %d:   %s", counterLap,DisplayStringWithHours1(timeCurrent)));
								List<String> list1 = new ArrayList<String>(Arrays.asList(lapsArray));
								list1.add(String.format(" %d:   %s", counterLap,DisplayStringWithHours1(timeCurrent)));
								lapsArray = list1.toArray(lapsArray);
							}
							break;
						}
						}
						
						}
				divider.setImageResource(R.drawable.divider);
				timeLap = 0;
			}
		}
		// The volume keys are consumed. Other keys, such as Back, reach super.onKeyDown.
		return keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || super.onKeyDown(keyCode, event);
	}

	
	/**
	 * Reads one boolean from the named private preferences file, so a caller only needs the file
	 * and key names.
	 */
	private Boolean getBoolFromPref(Context context, String prefName, String key){
		SharedPreferences prefs;
		// A missing key reads as false.
		prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		return prefs.getBoolean(key, false);
	}
	
	/**
	 * commit writes to storage synchronously on the calling thread and returns a success flag,
	 * which is ignored here; apply would write in the background.
	 */
	private void setBoolInPref(Context context, String prefName, String key, Boolean bool){
		SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, bool);
		editor.commit();
	}
	
	/**
	 * Loading is asynchronous: mInterstitialAd stays null until onAdLoaded runs. A menu action
	 * before then shows nothing and only logs.
	 */
	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
				// The loaded ad is kept until showInterstitialAd uses it and clears it.
				mInterstitialAd = interstitialAd;
				Log.d(TAG, "Ad was loaded.");
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.d(TAG, "Ad failed to load: " + loadAdError.getMessage());
				// Nothing retries after a failure. A new load starts only from onCreate or after
				// an ad has been shown.
				mInterstitialAd = null;
			}
		});
	}

	/**
	 * Shows the cached ad if one is loaded and then starts loading the next one. Without a loaded
	 * ad it only logs.
	 */
	private void showInterstitialAd() {
		if (mInterstitialAd != null) {
			mInterstitialAd.show(MainActivity.this);
			// An interstitial shows once, so the next action gets a freshly loaded one.
			mInterstitialAd = null;
			loadInterstitialAd();
		} else {
			Log.d(TAG, "The interstitial ad wasn't ready yet.");
		}
	}

}
