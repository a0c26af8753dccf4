/*
 * Shows the id, name, meaning, full meaning and benefit of one entry, taken from parallel lists
 * that NameList passes in the launching intent, and lets the user step through them. onCreate sets
 * up ads and the vibrator, binds the views, then reads the extras. The current index lives in
 * position, which goNext, goPrev and onBackPressed all read and change.
 */
package com.lordevan.namesofallah;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;

public class ItemDisplay extends Activity {

	TextView tvName;
	TextView tvMeaning;
	TextView tvFullMeaning;
	TextView tvBenifit;
	 String language=null;
	TextView tvTitle;
	ArrayList<String> id=new ArrayList<String>();
	ArrayList<String> name=new ArrayList<String>();
	ArrayList<String> meaning=new ArrayList<String>();
	ArrayList<String> fullMeaning=new ArrayList<String>();
	ArrayList<String> benifit=new ArrayList<String>();

	int position;
	Vibrator vibrator;
	private StartAppAd startAppAd = new StartAppAd(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		setContentView(R.layout.item_display);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getApplicationContext();
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		startAppAd.showAd(); // show the ad
		startAppAd.loadAd();
		// The extras must be present, and language must be set before setTitle, which calls
		// equals on it.
		language=getIntent().getExtras().getString("language");
		// Views are bound first because setTitle and setData write into them.
		initializeVariable();
		setTitle();
		getContent();
		setData(position);
	}

	/**
	 * All five lists share one index, so position picks the same entry in each.
	 */
	private void setData(int position) {
		tvName.setText(id.get(position)+" | "+name.get(position));	
		tvMeaning.setText(meaning.get(position));
		tvFullMeaning.setText(fullMeaning.get(position));
		tvBenifit.setText(benifit.get(position));
		
	}

	private void setTitle() {
		// For any language other than "bengali" the layout's own title text stays.
		if(language.equals("bengali")){
			tvTitle.setText("ফযিলত");
		}
	}

	public void goNext(View v)
	{
		// Index 98 is the last one reached by stepping forward; at it the button does nothing and
		// there is no vibration.
		if(position!=98){
			position++;
			setData(position);
			vibrator.vibrate(100);
			
		}

	}
	public void goPrev(View v)
	{
		
		if(position!=0){
			position--;
			setData(position);
			vibrator.vibrate(100);

		}
	}

	private void getContent() {
		// Each list replaces the empty one created at the field, so setData must run only after
		// this.
		position=getIntent().getExtras().getInt("position");
		name=getIntent().getExtras().getStringArrayList("name");
		meaning=getIntent().getExtras().getStringArrayList("meaning");
		fullMeaning=getIntent().getExtras().getStringArrayList("fullMeaning");
		benifit=getIntent().getExtras().getStringArrayList("benifit");
		id=getIntent().getExtras().getStringArrayList("id");
	}
	private void initializeVariable() {
		tvTitle=(TextView) findViewById(R.id.tvTitle);
		tvName=(TextView) findViewById(R.id.tvName);
		tvMeaning=(TextView) findViewById(R.id.tvMeaning);
		tvFullMeaning=(TextView) findViewById(R.id.tvFullMeaning);
		tvBenifit=(TextView) findViewById(R.id.tvBenifit);
	}
	
    @Override 
   public void onBackPressed() {
     // On index 98 the first back press calls RateUs.app_launched and moves position to 97 without
     // redrawing, so the next back press closes the screen.
     if (position==98) {
    	  RateUs.app_launched(this);
    	  position=97;
     }
     else {    	 
      super.onBackPressed();
     }     
   }
}
