/*
 * Robolectric tests for NameList and ItemDisplay that read the names database copied from the
 * assets. Each test first deletes the copy, so DbCopy copies the asset again unless the test
 * writes its own file. The helpers open a list for a language, tap a row and build the ItemDisplay
 * from the intent that was started, render a row through the adapter, and click buttons by label.
 * Together the tests cover row counts, Bengali text, paging that stops at both ends, and the
 * rating prompt on the last name.
 */
package com.lordevan.namesofallah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NameListTest {
	/**
	 * Must equal the path DbCopy builds from the package name, or the delete and the existence
	 * checks would miss the copy.
	 */
	private static final File DB = new File("/data/data/com.lordevan.namesofallah/databases/names.db");

	@Before
	public void removeCopiedDatabase() {
		// The result of delete is ignored, so a missing file is fine.
		DB.delete();
	}

	private static NameList open(String language) {
		Intent intent = new Intent().putExtra("language", language);
		return Robolectric.buildActivity(NameList.class, intent).setup().get();
	}

	/**
	 * Passes on only the next started intent, which must be the one the row click started.
	 * ItemDisplay is then built from that intent.
	 */
	private static ItemDisplay tap(NameList list, int position) {
		shadowOf(list.listView).performItemClick(position);
		Intent started = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(ItemDisplay.class, started).setup().get();
	}

	private static String row(NameList list, int position) {
		// Asks the adapter for a new row view with no recycled view, so a row can be read without
		// being on screen.
		return ((TextView) list.adapter.getView(position, null, list.listView)).getText().toString();
	}

	private static void press(Activity activity, String label) {
		ArrayList<View> found = new ArrayList<>();
		// Collects views whose text contains the label, ignoring case. Only Buttons are clicked,
		// so a TextView showing the same word is skipped.
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (view instanceof Button) {
				view.performClick();
			}
		}
	}

	@Test
	public void englishListIsCopiedFromTheAssetsAndRead() {
		NameList list = open("english");
		assertTrue(DB.exists());
		assertEquals("Names", list.tvTitle.getText().toString());
		// 99 rows at positions 0 to 98, each shown as "number | name".
		assertEquals(99, list.adapter.getCount());
		assertEquals("1 | Ar-Rahman", row(list, 0));
		assertEquals("99 | As-Sabur", row(list, 98));
	}

	@Test
	public void existingDatabaseIsNotCopiedOver() {
		// A one-row database written at the copy path first shows the copy step leaves an existing
		// file alone. The list then holds only "Kept" instead of the asset's 99 names.
		DB.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB, null);
		// The columns are untyped, since the test only needs NameList's query to find a row whose
		// language is english.
		db.execSQL("CREATE TABLE info (id, name, meaning, full_meaning, benifit, language)");
		db.execSQL("INSERT INTO info VALUES (?, ?, ?, ?, ?, ?)",
				new Object[] { 7, "Kept", "m", "f", "b", "english" });
		db.close();
		assertEquals(List.of("Kept"), open("english").name);
	}

	@Test
	public void tappingARowOpensThatName() {
		// Position 2 is the third row, so the page shows name number 3.
		ItemDisplay page = tap(open("english"), 2);
		assertEquals("3 | Al-Malik", page.tvName.getText().toString());
		assertEquals("The King", page.tvMeaning.getText().toString());
		assertEquals("He who owns and rules all that exists with full authority.",
				page.tvFullMeaning.getText().toString());
		assertEquals("Reciting it often after Fajr frees one from need of others.",
				page.tvBenifit.getText().toString());
		assertEquals("Benefit", page.tvTitle.getText().toString());
	}

	@Test
	public void bengaliListAndPageAreInBengali() {
		NameList list = open("bengali");
		// The Bengali title has two spaces between its words, and the expected text keeps both.
		assertEquals("নাম  সমূহ", list.tvTitle.getText().toString());
		assertEquals(99, list.adapter.getCount());
		assertEquals("1 | আর-রাহমান", row(list, 0));
		ItemDisplay page = tap(list, 0);
		assertEquals("1 | আর-রাহমান", page.tvName.getText().toString());
		assertEquals("পরম দয়ালু", page.tvMeaning.getText().toString());
		assertEquals("ফযিলত", page.tvTitle.getText().toString());
	}

	@Test
	public void nextAndPreviousPageAndStopAtTheEnds() {
		NameList list = open("english");
		ItemDisplay page = tap(list, 0);
		// On the first name, Previous changes nothing and records no vibration. Next then moves on
		// and vibrates for 100 ms.
		press(page, "Previous");
		assertEquals("1 | Ar-Rahman", page.tvName.getText().toString());
		assertEquals(0, MainActivityTest.lastVibration());
		press(page, "Next");
		assertEquals("2 | Ar-Rahim", page.tvName.getText().toString());
		assertEquals(100, MainActivityTest.lastVibration());
		press(page, "Previous");
		assertEquals("1 | Ar-Rahman", page.tvName.getText().toString());

		// On the last row (position 98), Next keeps the position at 98 rather than going past the
		// end.
		ItemDisplay last = tap(list, 98);
		press(last, "Next");
		assertEquals("99 | As-Sabur", last.tvName.getText().toString());
		assertEquals(98, last.position);
	}

	@Test
	public void backOnTheLastNameAsksForARatingThenLeaves() {
		ItemDisplay last = tap(open("english"), 98);
		// The first back press on the last name shows the rating prompt instead of finishing.
		last.onBackPressed();
		assertFalse(last.isFinishing());
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog's button listener runs through the main looper, so idling it lets the store
		// intent start before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.lordevan.namesofallah",
				shadowOf(last).getNextStartedActivity().getDataString());

		// A second back press does not show the prompt again, and the activity finishes.
		last.onBackPressed();
		assertTrue(last.isFinishing());
	}
}
