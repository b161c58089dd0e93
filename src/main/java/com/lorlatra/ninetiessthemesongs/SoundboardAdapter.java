package com.lorlatra.ninetiessthemesongs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

/**
 * Shows one button per sample of a soundboard. A tap plays the sample, a long-press opens the
 * activity's "Save as" context menu for it.
 */
public class SoundboardAdapter extends BaseAdapter {

	private SoundboardActivity activity;
	private Soundboard soundboard;

	public SoundboardAdapter(SoundboardActivity activity, Soundboard soundboard) {
		this.activity = activity;
		this.soundboard = soundboard;
	}

	public int getCount() {
		return soundboard.getSamples().size();
	}

	public Object getItem(int position) {
		return soundboard.getSamples().get(position);
	}

	public long getItemId(int position) {
		// Ids are just positions, so they stay valid only while the sample list keeps its order.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Final so the click listener captures this sample rather than the recycled button's
		// former one.
		final Sample sample = soundboard.getSamples().get(position);
		
		// A recycled button is connected again, so the activity maps it to its new sample.
		Button button = convertView instanceof Button ? (Button)convertView : new Button(activity);
		
		button.setText(sample.getName());
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.play(sample);
			}
		});
		
		activity.connect(button, sample);
		// A new button gets its context menu here.
		activity.registerForContextMenu(button);
		
		return button;
	}
}
