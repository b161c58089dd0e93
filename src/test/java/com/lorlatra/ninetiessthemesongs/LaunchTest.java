/*
 * Launches the app the way a launcher does and checks its main screen. The first button of tab 1
 * must read "Saved By The Bell". The test then switches the TabHost to each index 0 to 3 and
 * checks that tab t shows the grid grids[t], holding counts[t] buttons.
 */
package com.lorlatra.ninetiessthemesongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherShowsFourTabsOfSampleButtons() throws Exception {
		Activity activity = StartApp.launch();
		
		GridView tab1 = (GridView)activity.findViewById(R.id.tab1);
		// getChildAt(0) only finds a button because setup() has already laid the grid out.
		assertEquals("Saved By The Bell", ((Button)tab1.getChildAt(0)).getText().toString());
		
		// Each of the four tabs shows its own grid, with one button per sample.
		TabHost tabs = (TabHost)activity.findViewById(R.id.tabhost);
		int[] grids = { R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4 };
		int[] counts = { 14, 12, 14, 14 };
		for (int t = 0; t < grids.length; t++) {
			tabs.setCurrentTab(t);
			// assertSame ties tab index t to the layout's grid ids, so reordering the tabs fails
			// here before any count is compared.
			assertSame(activity.findViewById(grids[t]), tabs.getCurrentView());
			assertEquals(counts[t], ((GridView)tabs.getCurrentView()).getAdapter().getCount());
		}
	}
}
