package com.lorlatra.ninetiessthemesongs;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does, with Robolectric as its host, and prints what each tab
 * shows. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * Resolves the launcher activity through the package manager and starts it, as a launcher does
	 */
	public static Activity launch() throws ClassNotFoundException {
		// Looks up the manifest's launcher entry instead of naming an activity, so tests follow
		// whatever the manifest marks as launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lorlatra.ninetiessthemesongs");
		// setup() takes the activity through create, start and resume and makes it visible, so its
		// views and menus exist on return.
		return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
	}

	@Test
	public void start() throws ClassNotFoundException {
		Activity activity = launch();
		
		int[] tabs = { R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4 };
		for (int t = 0; t < tabs.length; t++) {
			GridView grid = (GridView)activity.findViewById(tabs[t]);
			System.out.println("Tab " + (t + 1) + ":");
			for (int i = 0; i < grid.getAdapter().getCount(); i++)
				System.out.println("  [" + ((TextView)grid.getAdapter().getView(i, null, grid)).getText() + "]");
		}
	}
}
