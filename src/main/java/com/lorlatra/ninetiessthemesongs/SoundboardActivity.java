/*
 * Base activity for soundboard screens: it plays samples through one MediaPlayer, keeps a map from
 * views to samples, and serves the options menu and the long-press menus. onCreate must run first
 * because it creates the SampleManager that the context menu uses. A view's long-press menu looks
 * up that view's sample in onCreateContextMenu and keeps it in selectedSample. It hands the sample
 * to SampleManager when an entry is chosen and clears it when the menu closes, so views must be
 * registered through connect beforehand.
 */
package com.lorlatra.ninetiessthemesongs;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public abstract class SoundboardActivity extends Activity {
	
	private MediaPlayer player;
	private Map<View, Sample> sampleButtons;
	private Sample selectedSample;
	
	private SampleManager sampleManager;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Let's create the sample manager
		sampleManager = new SampleManager(this);
	}
	
	
	/**
	 * Holds the name of the sample last started, or empty after a toggle stop. It starts as null,
	 * which equals no name, so the first successful play starts.
	 */
	public String oldsample;

	public void prepare(Sample sample) {
	}

	
	/**
	 * Connect a view to a sample
	 * 
	 * @param view The view to connect
	 * @param sample The sample to associate the view with
	 */
	public void connect(View view, Sample sample) {
		if (sampleButtons==null)
			sampleButtons = new HashMap<View, Sample>();
			
		sampleButtons.put(view, sample);
	}
	
	
	/**
	 * Play a sample, or stop it if it was the last one started
	 * 
	 * @param sample Sample to play
	 */
	public void play(Sample sample) {

		
		Log.v(getClass().getName(), "Playing "+sample.getName()+" ("+sample.getResId()+")");

		String newsample = sample.getName();
		
		
		
		// The previous player is stopped and released before a new one is created, so this
		// activity sounds at most one sample at a time.
		if (player != null) {
			player.stop();
			player.release();
		}
		
		player = MediaPlayer.create(this, sample.getResId());
		
		// create returns null when the resource cannot be prepared. In that case nothing plays and
		// oldsample keeps its value.
		if (player!=null)
		{
			player.setVolume(1.0f, 1.0f);
			 
			// Tapping A starts it and stores A. Tapping A again creates a fresh player, stops it
			// at once and clears the name, so the next tap on A starts it again. Tapping B while A
			// sounds stops A and starts B.
			if(!(newsample.equals(oldsample)))	
			{
				player.start(); 
				oldsample = sample.getName();
			}
			else
			{
				player.stop();	
				oldsample = "";
			}
		}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		sampleButtons.clear();
		sampleButtons = null;
		
		if (player!=null) {
			player.release();
			player = null;
		}
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		getMenuInflater().inflate(R.layout.menu, menu);

		return true;
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled=false;
		
		switch (item.getItemId()) {
		case R.id.about:
			startActivity(new Intent(this, About.class));
			handled=true;			
		break;
		case R.id.otherapps:
			startActivity(new Intent(Intent.ACTION_VIEW, 
					Uri.parse("market://search?q=pub:\"Tunebox Apps\"")));
			handled=true;	
		break;
		case R.id.rtmsite:
			startActivity(new Intent(Intent.ACTION_VIEW, 
					Uri.parse("http://www.tunebox.example")));
			handled=true;	
		break;
		case R.id.facebook:
			startActivity(new Intent(Intent.ACTION_VIEW, 
					Uri.parse("http://www.facebook.com/tuneboxapps")));
			handled=true;	
		break;
		case R.id.twitter:
			startActivity(new Intent(Intent.ACTION_VIEW, 
					Uri.parse("http://www.twitter.com/tuneboxapps")));
			handled=true;	
		break;
		case R.id.quit:
			finish();
			handled=true;			
		break;
		}		
		
		// Unmatched ids return false so the framework can handle them.
		return handled;
	}
	
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, 
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		
		getMenuInflater().inflate(R.layout.context_menu, menu);
		
		menu.setHeaderTitle("Save as");
		
		// A view never passed to connect gives null here, and the save entries then do nothing but
		// still report the item as handled.
		selectedSample = sampleButtons.get(v);
	}
	
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {		
		boolean handled=false;
		
		switch (item.getItemId()) {
		case R.id.save_as_ringtone: 
			if (selectedSample!=null)
				sampleManager.saveAsRingtone(selectedSample);
			
			handled=true;
		break;
		case R.id.save_as_notification: 
			if (selectedSample!=null)
				sampleManager.saveAsNotification(selectedSample);
			
			handled=true;
		break;
		case R.id.save_as_alarm: 
			if (selectedSample!=null)
				sampleManager.saveAsAlarm(selectedSample);
			
			handled=true;
		break;
		case R.id.set_as_ringtone:
			if (selectedSample!=null)
				sampleManager.setAsRingtone(selectedSample);
			
			handled=true;
		break;
		default:
			handled = super.onContextItemSelected(item);
			break;
		}
		
		return handled;
	}
	
	
	@Override
	public void onContextMenuClosed(Menu menu) {
		super.onContextMenuClosed(menu);
		selectedSample = null;
	}
	
}
