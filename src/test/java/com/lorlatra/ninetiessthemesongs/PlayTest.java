/*
 * Checks tap-to-play on the first grid of the launcher activity. Robolectric's media player shadow
 * decides, through its media info provider, which clips MediaPlayer.create can open. After each
 * tap the test reads the activity's private player field to see which player is current. The cases
 * covered are one clip replacing another, a second tap on the same button stopping its clip, and a
 * clip that cannot be created.
 */
package com.lorlatra.ninetiessthemesongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.GridView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	private SoundboardActivity activity;
	private GridView grid;

	@Before
	public void setUp() throws Exception {
		// The device's decoder knows every clip: a short one, ready at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(400, 0));
		activity = (SoundboardActivity)StartApp.launch();
		grid = (GridView)activity.findViewById(R.id.tab1);
	}

	/**
	 * Reads the private player field by reflection; setAccessible is needed for that. The result
	 * is whatever the activity holds at that moment, null included.
	 */
	private MediaPlayer player() throws ReflectiveOperationException {
		Field player = SoundboardActivity.class.getDeclaredField("player");
		player.setAccessible(true);
		return (MediaPlayer)player.get(activity);
	}

	@Test
	public void tapPlaysOneClipAtATimeAndSecondTapStopsIt() throws Exception {
		grid.getChildAt(0).performClick();
		MediaPlayer first = player();
		assertTrue(first.isPlaying());
		
		grid.getChildAt(1).performClick();
		MediaPlayer second = player();
		assertNotSame(first, second);
		// State.END means the first player was released before the second one started, so only one
		// clip plays at a time.
		assertEquals(State.END, shadowOf(first).getState());
		assertTrue(second.isPlaying());
		// oldsample holds the name of the clip now playing; button 1 of tab 1 is "Fresh Prince".
		assertEquals("Fresh Prince", activity.oldsample);
		
		grid.getChildAt(1).performClick();
		assertEquals(State.END, shadowOf(second).getState());
		assertFalse(player().isPlaying());
		// A second tap on the same button releases that player. The field still holds a player
		// that is not playing, and oldsample goes back to the empty string.
		assertEquals("", activity.oldsample);
	}

	@Test
	public void aClipTheDeviceCannotDecodeIsSkipped() throws Exception {
		// MediaPlayer.create returns null for it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> null);
		grid.getChildAt(0).performClick();
		// When no player can be created the field stays null, and the tap must not throw.
		assertNull(player());
	}
}
