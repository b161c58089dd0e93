/*
 * Exercises the long-press "Save as" context menu on the first sample of tab 1. The menu appears
 * as an alert dialog whose items are picked by index: 0 ringtone, 1 notification, 2 alarm, 3 set
 * as ringtone. A save copies the raw clip into a subfolder of a folder on external storage,
 * broadcasts a scan request for the file and inserts one media row flagged with its kind. It ends
 * with a toast. The tests check these effects through the shadows of the application, the content
 * resolver and the toast. Each test starts from a newly launched activity.
 */
package com.lorlatra.ninetiessthemesongs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveAsTest {

	/**
	 * NAME is the label on the first button; it is also the saved file's base name and the end of
	 * each toast.
	 */
	private static final String NAME = "Saved By The Bell";

	private Activity activity;
	private File folder;

	@Before
	public void setUp() throws Exception {
		activity = StartApp.launch();
		// The activity must write the Ringtones, Notifications and Alarms subfolders under this
		// folder.
		folder = new File(Environment.getExternalStorageDirectory(), "TuneboxApps");
	}

	/** Long-presses the first button of tab 1 and picks the given item of the "Save as" menu */
	private void saveFirstSampleAs(int item) {
		GridView grid = (GridView)activity.findViewById(R.id.tab1);
		// The long-press only returns true because the adapter registered the button for the
		// context menu.
		assertTrue(grid.getChildAt(0).performLongClick());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	private List<InsertStatement> inserts() {
		// Lists every insert made through the activity's content resolver, in order; its size
		// shows how many times a clip was registered.
		return shadowOf(activity.getContentResolver()).getInsertStatements();
	}

	@Test
	public void saveAsRingtoneCopiesTheClipOnceAndRegistersIt() throws Exception {
		saveFirstSampleAs(0);
		
		File file = new File(folder, "Ringtones/" + NAME + ".ogg");
		try (InputStream clip = activity.getResources().openRawResource(R.raw.savedbythebell)) {
			// Compares the clip byte for byte, so the copy must write the whole raw resource
			// unchanged.
			assertArrayEquals(clip.readAllBytes(), Files.readAllBytes(file.toPath()));
		}
		// The first broadcast must be the media scan request for the new file.
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Uri.fromFile(file), scan.getData());
		assertEquals(1, inserts().size());
		ContentValues row = inserts().get(0).getContentValues();
		assertEquals(file.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
		assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
		assertEquals("Saved ringtone " + NAME, ShadowToast.getTextOfLatestToast());
		
		// Saved again: reported saved, but nothing is copied or inserted a second time.
		file.setLastModified(0);
		saveFirstSampleAs(0);
		// A modification time still at 0 proves the second save did not rewrite the file.
		assertEquals(0, file.lastModified());
		assertEquals(1, inserts().size());
		assertEquals("Saved ringtone " + NAME, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void notificationAndAlarmLandInTheirFoldersWithTheirFlags() {
		saveFirstSampleAs(1);
		assertTrue(new File(folder, "Notifications/" + NAME + ".ogg").exists());
		assertTrue(inserts().get(0).getContentValues().getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));
		assertEquals("Saved notification " + NAME, ShadowToast.getTextOfLatestToast());
		
		saveFirstSampleAs(2);
		assertTrue(new File(folder, "Alarms/" + NAME + ".ogg").exists());
		// Index 1 here because each earlier save left one row in the list.
		assertTrue(inserts().get(1).getContentValues().getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
		assertEquals("Saved alarm " + NAME, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setAsRingtoneMakesTheSavedClipTheDefault() {
		// Picking item 3 with no earlier save must still copy and insert the clip before making it
		// the default.
		saveFirstSampleAs(3);
		
		// The row inserted is the first one, with id 1.
		assertEquals(1, inserts().size());
		// getActualDefaultRingtoneUri reads the system setting the activity wrote. It must equal
		// the insert table's uri with id 1 appended.
		assertEquals(ContentUris.withAppendedId(inserts().get(0).getUri(), 1),
				RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
	}

	/** The media store's answer to a query: row 1 holds the file at path. */
	private static class MediaStoreRow extends BaseCursor {
		private final String path;
		private boolean found;
		
		MediaStoreRow(String path) {
			this.path = path;
		}
		
		@Override
		public void setQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// found is true only when the query's selection arguments include this file's path.
			// moveToFirst therefore reports a row only for a lookup of that file.
			found = selectionArgs != null && Arrays.asList(selectionArgs).contains(path);
		}
		
		@Override
		public boolean moveToFirst() {
			return found;
		}
		
		@Override
		public long getLong(int column) {
			// Every column reads as 1, so the id the activity takes from the row is always 1.
			return 1;
		}
		
		@Override
		public void close() {
		}
	}

	@Test
	public void setAsRingtoneAfterSavingTheClipMakesItsRowTheDefault() {
		saveFirstSampleAs(0);
		Uri table = inserts().get(0).getUri();
		File file = new File(folder, "Ringtones/" + NAME + ".ogg");
		// From here on, queries on the insert table get this cursor. The activity's lookup by path
		// then finds row 1 instead of inserting the file again.
		shadowOf(activity.getContentResolver()).setCursor(table, new MediaStoreRow(file.getAbsolutePath()));
		
		saveFirstSampleAs(3);
		// Still one insert: the existing row is reused and not added twice.
		assertEquals(1, inserts().size());
		assertEquals(ContentUris.withAppendedId(table, 1),
				RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
	}

	@Test
	public void aCopyThatFailsIsReportedAndNotRegistered() throws Exception {
		// A file where the Ringtones folder should be: the clip cannot be written under it.
		folder.mkdirs();
		// A plain file named Ringtones blocks the creation of that folder, so writing the clip
		// fails.
		new File(folder, "Ringtones").createNewFile();
		
		saveFirstSampleAs(0);
		assertEquals("Could not save ringtone " + NAME, ShadowToast.getTextOfLatestToast());
		// A failed copy must insert no media row.
		assertTrue(inserts().isEmpty());
	}

	@Test
	public void anActionWithNoSelectedSampleDoesNothing() {
		// The menu was closed, so no sample is selected any more.
		saveFirstSampleAs(0);
		// Calls the context-menu handler directly after the dialog has done its save. It returns
		// true, but it must write nothing.
		assertTrue(activity.onContextItemSelected(new RoboMenuItem(R.id.save_as_alarm)));
		assertFalse(new File(folder, "Alarms").exists());
		// The single row comes from the first save; the alarm action added none.
		assertEquals(1, inserts().size());
	}
}
