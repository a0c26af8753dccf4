/*
 * Lists the names for one language: onCreate runs dbCopy, then setContent fills five parallel
 * lists from the info table, and a CustomList shows id and name over the same list objects.
 * Clicking a row starts ItemDisplay with the row index, the language and all five lists as extras,
 * so the detail screen can step between entries without opening the database.
 */
package com.lordevan.namesofallah;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class NameList extends Activity {

	EditText edtSearch;
	ListView listView;
	ArrayList<String> id=new ArrayList<String>();
	ArrayList<String> name=new ArrayList<String>();
	ArrayList<String> meaning=new ArrayList<String>();
	ArrayList<String> fullMeaning=new ArrayList<String>();
	ArrayList<String> benifit=new ArrayList<String>();
	
	ArrayAdapter<String> adapter;
	TextView tvTitle;
	 String language=null;
		@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.name_list);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				language=getIntent().getExtras().getString("language");
				tvTitle=(TextView)findViewById(R.id.tvTitle);
				listView=(ListView)findViewById(R.id.listView);
				setTitle();
				
				// dbCopy runs before setContent, since setContent opens the database file at a
				// fixed path; the adapter is built after both, over the filled lists.
				dbCopy();
				setContent();
				adapter = new CustomList(this, R.layout.custom_list, name,id);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> av, View view, int pos, long id) {
                       
						Intent intent = new Intent(NameList.this,ItemDisplay.class);
						// pos indexes the same lists that are sent, so ItemDisplay can look up
						// every field at that index.
						intent.putExtra("position", pos);
						intent.putExtra("name", NameList.this.name);
						intent.putExtra("meaning", NameList.this.meaning);
						intent.putExtra("fullMeaning", NameList.this.fullMeaning);
						intent.putExtra("benifit", NameList.this.benifit);
						intent.putExtra("language", NameList.this.language);
						intent.putExtra("id", NameList.this.id);
						startActivity(intent);						
					}
				});
				
			}		
			
    private void setTitle() {
	if(language.equals("bengali")){
		tvTitle.setText("নাম  সমূহ");
	}
	
}
	private void dbCopy() {
			DbCopy dbCopy=new DbCopy(this);
		try {
			// An IOException is printed and ignored, and setContent still runs.
			dbCopy.createDataBase();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		
	}
	private void setContent() {
		String myPath = "/data/data/com.lordevan.namesofallah/databases/names.db";
		SQLiteDatabase myDatabase = null;
		try {
			myDatabase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {
		}		
		// The parameter keeps only rows whose language column equals the value passed from
		// MainActivity.
		String selectQuery = "SELECT name,meaning,full_meaning,benifit,id FROM info where language=?;";
		Cursor c = null;
		try {
			c = myDatabase.rawQuery(selectQuery, new String[] { language });
		} catch (Exception e) {
		}
		try {
		c.moveToFirst();
		// Each row appends one value to every list, keeping the five lists aligned by index.
		while (c.isAfterLast() == false) {	
			try{
				
				name.add(c.getString(c.getColumnIndex("name")));
				meaning.add(c.getString(c.getColumnIndex("meaning")));
				fullMeaning.add(c.getString(c.getColumnIndex("full_meaning")));
				benifit.add(c.getString(c.getColumnIndex("benifit")));
			    id.add(c.getString(c.getColumnIndex("id")));			
				}
				catch(Exception e){
					
				}
			c.moveToNext();
			}
		} finally {
			// The cursor and database are closed even if reading fails.
			if (c != null) {
				c.close();
			}
			myDatabase.close();
		}
		
	}
    }
