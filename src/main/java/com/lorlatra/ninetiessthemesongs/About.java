package com.lorlatra.ninetiessthemesongs;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

/**
 * Shows the icon, the app name, the version name from the manifest and a short text.
 */
public class About extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		TextView codeVersion = (TextView)findViewById(R.id.codeVersion);
		
		// If the package cannot be found, the error is only logged and the version field keeps
		// whatever text the layout gave it.
		try {
			codeVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (NameNotFoundException e) {
			Log.e(getClass().getCanonicalName(), "Could not read the version name", e);
		}
	}
	
}
