package com.lordevan.namesofallah;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the names database from the assets at the fixed path that NameList opens.
 */
public class DbCopy {
	private static final String DB_NAME = "names.db";
	Context context;
	File dbFile;

	public DbCopy(Context context) {
		this.context = context;
		// Must match the path NameListTest deletes and checks, so both break if either side moves.
		dbFile = new File("/data/data/" + context.getPackageName() + "/databases/" + DB_NAME);
	}

	/**
	 * Copies the asset when no database is there yet, and leaves one that is.
	 */
	public void createDataBase() throws IOException {
		// An existing file is kept even if the asset has changed, so shipping a new names.db does
		// not replace an installed one.
		if (dbFile.exists()) {
			return;
		}
		dbFile.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(DB_NAME);
				OutputStream out = new FileOutputStream(dbFile)) {
			byte[] buffer = new byte[8192];
			int length;
			// read gives -1 at the end of the asset, which ends the loop.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		}
	}
}
