/*
 * Drives the launcher activity's options menu. Each test fires a menu item by its id through
 * performIdentifierAction, which must return true because the item was handled. The test then
 * inspects the activity through its Robolectric shadow: the next started intent, or whether the
 * activity is finishing. setUp launches a new activity for every test and reads the options menu
 * Robolectric recorded for it.
 */
package com.lorlatra.ninetiessthemesongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

	private Activity activity;
	private Menu menu;

	@Before
	public void setUp() throws Exception {
		activity = StartApp.launch();
		menu = shadowOf(activity).getOptionsMenu();
	}

	@Test
	public void aboutOpensTheAboutScreenWithTheVersionName() {
		assertTrue(menu.performIdentifierAction(R.id.about, 0));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(About.class.getName(), started.getComponent().getClassName());
		
		// The intent the menu started is passed back in to build About. "1.0" is the version name
		// the package manager must report for the app.
		Activity about = Robolectric.buildActivity(About.class, started).setup().get();
		assertEquals("1.0", ((TextView)about.findViewById(R.id.codeVersion)).getText().toString());
	}

	@Test
	public void linkItemsViewTheirAddresses() {
		int[] items = { R.id.otherapps, R.id.rtmsite, R.id.facebook, R.id.twitter };
		String[] uris = { "market://search?q=pub:\"Tunebox Apps\"", "http://www.tunebox.example",
				"http://www.facebook.com/tuneboxapps", "http://www.twitter.com/tuneboxapps" };
		// getNextStartedActivity removes one intent per call, so each pass sees only the intent
		// its own item started. items and uris are paired by index.
		for (int i = 0; i < items.length; i++) {
			assertTrue(menu.performIdentifierAction(items[i], 0));
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(uris[i], started.getDataString());
		}
	}

	@Test
	public void quitFinishesTheActivity() {
		assertTrue(menu.performIdentifierAction(R.id.quit, 0));
		// isFinishing turns true as soon as finish() is called; the activity does not need to be
		// destroyed.
		assertTrue(activity.isFinishing());
	}
}
