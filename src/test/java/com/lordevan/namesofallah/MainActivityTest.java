/*
 * Robolectric tests for MainActivity, started through the package's launcher intent. They check
 * the button labels and the vibration at start, and the audio toggle against a shadow media
 * player. They also cover the benefit dialog's language switch and the language buttons that start
 * NameList with a "language" extra. NameListTest reuses the vibration helper.
 */
package com.lordevan.namesofallah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Resolves the launcher intent first, so the test fails if the launcher no longer points at
	 * MainActivity. It then runs the activity through create, start and resume with that intent.
	 */
	private MainActivity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lordevan.namesofallah");
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	/**
	 * Returns the duration of the most recent vibration the shadow vibrator recorded. It is static
	 * and package-visible because NameListTest calls it too.
	 */
	static long lastVibration() {
		return ((ShadowVibrator) Shadow.extract(RuntimeEnvironment.getApplication()
				.getSystemService(Vibrator.class))).getMilliseconds();
	}

	@Test
	public void startShowsTheButtonsAndVibrates() {
		MainActivity activity = launch();
		assertEquals("English", ((Button) activity.findViewById(R.id.btnEnglish)).getText().toString());
		assertEquals("বাংলা", ((Button) activity.findViewById(R.id.btnBangla)).getText().toString());
		assertEquals("Play Audio", activity.btnAudio.getText().toString());
		assertEquals("Benefit", ((Button) activity.findViewById(R.id.btnBenifit)).getText().toString());
		// 500 ms is the vibration expected while the activity starts. The dialog and paging taps
		// are expected to give 100.
		assertEquals(500, lastVibration());
	}

	@Test
	public void audioButtonPlaysAndStops() {
		// The shadow media player has no real file, so the raw resource's URI is registered before
		// launch with a 60000 ms duration and a 0 ms preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
				"android.resource://com.lordevan.namesofallah/" + R.raw.namesofallah),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		MainActivity activity = launch();
		activity.btnAudio.performClick();
		assertTrue(activity.sound.isPlaying());
		assertEquals("Stop Audio", activity.btnAudio.getText().toString());
		// Moves the main looper clock on five seconds so playback has advanced before the stop.
		// The later check for position 0 therefore shows a rewind, not an untouched player.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

		activity.btnAudio.performClick();
		// Lets any work queued by the second click finish before the label is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Play Audio", activity.btnAudio.getText().toString());
		ShadowMediaPlayer player = shadowOf(activity.sound);
		// After stopping, the player is expected back in PREPARED at position 0. It is then ready
		// to play from the start rather than just paused.
		assertEquals(ShadowMediaPlayer.State.PREPARED, player.getState());
		assertEquals(0, activity.sound.getCurrentPosition());
	}

	@Test
	public void benefitPopupSwitchesLanguage() {
		MainActivity activity = launch();
		activity.btnBenifit.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Benefit", shadowOf(dialog).getTitle().toString());
		TextView first = dialog.findViewById(R.id.tvPopup1);
		TextView second = dialog.findViewById(R.id.tvPopup2);
		// Indices 0 and 1 hold the English texts and 2 and 3 the Bengali ones. The same two
		// TextViews are refilled on each switch.
		assertEquals(activity.benifit[0], first.getText().toString());
		assertEquals(activity.benifit[1], second.getText().toString());

		dialog.findViewById(R.id.btnBen).performClick();
		assertEquals("ফযিলত", shadowOf(dialog).getTitle().toString());
		assertEquals(activity.benifit[2], first.getText().toString());
		assertEquals(activity.benifit[3], second.getText().toString());
		// Switching to Bengali is expected to vibrate for 100 ms.
		assertEquals(100, lastVibration());

		// Switching back must restore the English title and texts in the same dialog.
		dialog.findViewById(R.id.btnEng).performClick();
		assertEquals("Benefit", shadowOf(dialog).getTitle().toString());
		assertEquals(activity.benifit[0], first.getText().toString());
		assertEquals(activity.benifit[1], second.getText().toString());
	}

	@Test
	public void languageButtonsOpenTheNameList() {
		MainActivity activity = launch();
		// getNextStartedActivity removes the intent it returns, so the Bangla click's intent is
		// read on its own.
		activity.btnEnglish.performClick();
		Intent english = shadowOf(activity).getNextStartedActivity();
		assertEquals(NameList.class.getName(), english.getComponent().getClassName());
		assertEquals("english", english.getStringExtra("language"));

		activity.btnBangla.performClick();
		assertEquals("bengali", shadowOf(activity).getNextStartedActivity().getStringExtra("language"));
	}
}
