/*
 * Start screen: chooses a language for the list of names, toggles a bundled audio track, and opens
 * a popup with benefit texts. Clicks on the four buttons all route through the one onClick. The
 * language buttons hand the choice to NameList in an intent, while the audio button reuses a
 * single MediaPlayer held in sound until onDestroy releases it.
 */
package com.lordevan.namesofallah;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;

public class MainActivity extends ActionBarActivity implements OnClickListener{

	String language;
	Vibrator vibrator;
	Button btnAudio;
	MediaPlayer sound;
	Button btnEnglish;
	Button btnBangla;
	Button btnBenifit;
	
	Button btnEng;
	Button btnBen;
	TextView tvPopup1;
	TextView tvPopup2;
	
	/**
	 * Entries 0 and 1 are the English texts and 2 and 3 the Bengali ones; the popup shows them in
	 * pairs.
	 */
	String[] benifit={
			
			"Hazrat Abu Huraira (ra) narrated. The Messenger of Allah (s.) Said that Allah has 99 names."
			+" Life goals such as the person he or she is by the grace of God to enter heaven.",
			
			"The Messenger of Allah (s.) Says that, no danger to anyone, if present ducinta etc."
		    +" Allah will bless the holy names of the lesson. Allah will remove his hardship, it will instead give him peace and prosperity.",
		    
		    "হযরত আবু হোরায়রা (রাঃ) হতে বর্ণিত। রাসুলুল্লাহ (স.) বলেছেন যে, নিঃসন্দেহে আল্লাহর ৯৯ নাম রয়েছে। যে ব্যক্তি এসব নামে জিকির করে আল্লাহ তাঁর রহমতের দ্বারা ঐ ব্যক্তিকে বেহেস্তে প্রবেশ করাবেন।",
		    "রাসুলুল্লাহ (স.) এরশাদ করেছেন, কারো কোন বিপদ, দুচিন্তা ইত্যাদি উপস্থিত হলে আল্লাহ তায়ালার পবিত্র নাম সমুহ পাঠ করে দোয়া করবে। আল্লাহ তায়ালা তার বিপদাপদ দুর করবেন, উহার পরিবর্তে তাকে শান্তি ও সমৃদ্ধি দান করবেন।" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getApplicationContext();
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(500);
		// Buttons must be looked up before the listeners are attached below.
		initializeVariable();
		btnAudio.setOnClickListener(this);
		btnBangla.setOnClickListener(this);
		btnEnglish.setOnClickListener(this);
		btnBenifit.setOnClickListener(this);
		
	}
	private void initializeVariable() {
		btnAudio=(Button) findViewById(R.id.btnAudio);
		btnBangla=(Button) findViewById(R.id.btnBangla);
		btnEnglish=(Button) findViewById(R.id.btnEnglish);
		btnBenifit=(Button) findViewById(R.id.btnBenifit);
	}

	
	@Override
	public void onClick(View v) {
		final Dialog dialog;

		switch(v.getId()){
		case R.id.btnAudio:
						
				play();
			break;
		case R.id.btnEnglish:
			// NameList and ItemDisplay compare this string with "bengali", and NameList uses it as
			// the database query parameter, so it must keep this spelling.
			language="english";
			sendData(language);
			break;
		case R.id.btnBangla:
			language="bengali";
			sendData(language);
			break;
		case R.id.btnBenifit:
			// A new dialog is built on each click, and its views are stored in fields that the two
			// inner listeners read.
			dialog = new Dialog(MainActivity.this);
			dialog.setContentView(R.layout.popup);
			dialog.setTitle("Benefit");
			
			
			btnEng=(Button) dialog.findViewById(R.id.btnEng);
			btnBen=(Button) dialog.findViewById(R.id.btnBen);
			
			tvPopup1=(TextView) dialog.findViewById(R.id.tvPopup1);
			tvPopup2=(TextView) dialog.findViewById(R.id.tvPopup2);
			// The popup opens on the English pair.
			tvPopup1.setText(benifit[0]);
			tvPopup2.setText(benifit[1]);
			
			btnEng.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					tvPopup1.setText(benifit[0]);
					tvPopup2.setText(benifit[1]);
					vibrator.vibrate(100);
					
					dialog.setTitle("Benefit");
				}
			});
			btnBen.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					tvPopup1.setText(benifit[2]);
					tvPopup2.setText(benifit[3]);
					vibrator.vibrate(100);
                    dialog.setTitle("ফযিলত");
				}
			});
			
			
			
			dialog.show();
			break;
			
			
		}
		
	}
	private void play() {
		// The player is created on first use and kept for later clicks.
		if (sound == null) {
			sound = MediaPlayer.create(this, R.raw.namesofallah);			
		}

		if (sound.isPlaying()) {
			// After stop the player must be prepared again before it can start, and seekTo(0)
			// rewinds it, so the next click plays from the beginning.
			sound.stop();
			btnAudio.setText("Play Audio");

			try {
				sound.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			sound.seekTo(0);
		} else {
			sound.start();
			// The button text shows what the next click will do: Stop while playing, Play after
			// stopping.
			btnAudio.setText("Stop Audio");

		}
		
	}
	@Override
	protected void onDestroy() {
		// The player keeps its native resources, and keeps playing, until it is released.
		if (sound != null) {
			sound.release();
		}
		super.onDestroy();
	}
	private void sendData(String language) {
		
		// NameList reads the "language" extra in onCreate and calls equals on it, so this extra
		// must be set.
		Intent i=new Intent(this,NameList.class);
		i.putExtra("language", language);
		startActivity(i);
		
	}

}
