/*
 * Shows a two-button dialog where only the positive button acts. It opens the store page for the
 * running app's own package, and "No, thanks" has no listener.
 */
package com.lordevan.namesofallah;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The prompt that asks the user to rate the app in the store.
 */
public class RateUs {

	public static void app_launched(final Context context) {
		new AlertDialog.Builder(context)
				.setTitle("Rate this app")
				.setMessage("If this app helps you, please take a moment to rate it.")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The store URI is built from the package name at runtime rather than
						// fixed text.
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + context.getPackageName())));
					}
				})
				.setNegativeButton("No, thanks", null)
				.show();
	}
}
