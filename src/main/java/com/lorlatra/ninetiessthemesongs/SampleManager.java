/*
 * Copies a sample's raw audio resource to a folder on external storage and registers the copy with
 * the media store as a notification, ringtone or alarm sound. Each saveAs method builds the target
 * path and creates any missing folders. It copies through saveOnCard only when the file is not
 * already there, asks the media scanner to scan the new file, inserts a media store row flagged
 * for its use, and then shows a toast. setAsRingtone chains saveAsRingtone with
 * setMediaAsRingtone, so the returned row becomes the system default ringtone. The only state is
 * the activity passed in, which supplies resources, broadcasts, the content resolver and toasts.
 */
package com.lorlatra.ninetiessthemesongs;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SampleManager {
	
	/**
	 * Kept as an Activity because it also hosts the toasts. It is only assigned in the
	 * constructor.
	 */
	private Activity context;

	public SampleManager(Activity context) {
	    this.context = context;
	}	
	
	/**
	 * Copies a raw resource into file in 128-byte chunks. Returns true only if every chunk was
	 * written and flushed. Both streams are closed on every path, and a failed copy is deleted.
	 */
	private boolean saveOnCard(int res, File file) {
	    InputStream is = null;
	    OutputStream os = null;
	    boolean success=false;
	    
	    try {
	      is = context.getBaseContext().getResources().openRawResource(res);
	      os = new BufferedOutputStream(new FileOutputStream(file));
	      byte buffer[]=new byte[128];
	      
	      // read returns -1 at end of stream, which ends the loop. A 300-byte resource is written
	      // as 128, 128 and 44 bytes, and the next read then gives -1.
	      for (int len=0; (len=is.read(buffer))>0;)
	      	os.write(buffer, 0, len);
	      
	      // Pushes bytes still held by the buffered stream into the file inside the try, so a late
	      // write error is caught here and success stays false.
	      os.flush();
	  
	      success=true;
	    }
	    catch (FileNotFoundException e) {
		    Log.e(getClass().getCanonicalName(), "File "+file+" does not exist", e);		     
	    } 
	    catch (IOException e) {
		    Log.e(getClass().getCanonicalName(), "Could not save resource on SD card", e);		     
	    }
	    finally {
		    try {
			    if (is != null)
				    is.close();
		    } catch (IOException e) {
			    Log.e(getClass().getCanonicalName(), "Could not close stream", e);
		    }
		    
		    try {
			    if (os != null)
				    os.close();
		    } catch (IOException e) {
			    Log.e(getClass().getCanonicalName(), "Could not close stream", e);
		    }
		    
		    // A partial file is removed because the saveAs methods skip copying whenever the file
		    // already exists, so a leftover file would be taken as a finished save.
		    if (!success)
			    file.delete();
	    }
	
		return success;
	}
	
	public Uri saveAsNotification(Sample sample) {
		
    	Log.v(getClass().getCanonicalName(), "Saving "+sample.getName()+" as notification");
    	
    	int resId = sample.getResId();
    	Uri notificationsUri = null;
    	// The sample name is used unchanged as the file name, so two samples with the same name
    	// map to one file and only the first is copied.
    	String filename = sample.getName()+".ogg";
    	
    	// mkdirs also creates missing parent folders. If it cannot, the copy below fails and the
    	// failure toast is shown.
    	File rtmDir = new File(Environment.getExternalStorageDirectory()+"/TuneboxApps");
    	
    	if (!rtmDir.exists())
    		rtmDir.mkdirs();
    	
    	File notificationsDir = new File(rtmDir.toString()+"/Notifications");
    	
    	if (!notificationsDir.exists())
    		notificationsDir.mkdirs();
    	
    	File notificationFile = new File(notificationsDir, filename);
    	
    	// An existing file counts as already saved: nothing is copied or inserted, the success
    	// toast is shown and null is returned.
    	if (!notificationFile.exists()) {
        	boolean result=saveOnCard(resId, notificationFile);
        	
        	if (result) {
		    	Uri uri = Uri.fromFile(notificationFile);
		    	
		    	// Asks the media scanner to index the new file. The broadcast does not wait for
		    	// the scan, so the explicit insert below is what gives a row Uri to return.
		    	context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
		    	
		        ContentValues values = new ContentValues();
		
		        values.put(MediaStore.MediaColumns.DATA, notificationFile.getAbsolutePath());
		        values.put(MediaStore.MediaColumns.TITLE, sample.getName());
		        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
		        values.put(MediaStore.Audio.Media.ARTIST, "Tunebox Apps");
		        // This flag is what lists the file among notification sounds. The ringtone and
		        // alarm methods differ from this one only in this flag, the folder and the toast
		        // text.
		        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		
		        // Picks the internal or external audio table from the file path, so the row goes
		        // to the table that matches where the file was written.
		        Uri newUri = MediaStore.Audio.Media.getContentUriForPath(notificationFile.
		        		getAbsolutePath());		
		        
		        // A failed insert is only logged: the file stays on storage, the returned Uri
		        // remains null and the success toast below still appears.
		        try {
		            notificationsUri = context.getContentResolver().insert(newUri, values);
		        } catch (Exception e) {
		        	Log.e(getClass().getCanonicalName(), "Could not add file to media store", e);
		        }
		            
		        Toast.makeText(context, "Saved notification "+sample.getName(), Toast.LENGTH_SHORT).show();
        	}
        	else {
        		Toast.makeText(context, "Could not save notification "+sample.getName(), Toast.LENGTH_SHORT).show();
        	}
    	}
    	else {
        	Toast.makeText(context, "Saved notification "+sample.getName(), Toast.LENGTH_SHORT).show();        		
    	}
    	
        return notificationsUri;
	}	
	
	/**
	 * Same steps as saveAsNotification, but uses the Ringtones folder and the IS_RINGTONE flag.
	 * Returns null on the same three conditions, except that for a file that already existed it
	 * returns the media store row found for its path, if any.
	 */
	public Uri saveAsRingtone(Sample sample) {
		
    	Log.v(getClass().getCanonicalName(), "Saving "+sample.getName()+" as ringtone");
    	
    	int resId = sample.getResId();
    	Uri ringtonesUri = null;
    	String filename = sample.getName()+".ogg";
    	
    	File rtmDir = new File(Environment.getExternalStorageDirectory()+"/TuneboxApps");
    	
    	if (!rtmDir.exists())
    		rtmDir.mkdirs();
    	
    	File ringtonesDir = new File(rtmDir.toString()+"/Ringtones");
    	
    	if (!ringtonesDir.exists())
    		ringtonesDir.mkdirs();
    	
    	File ringtoneFile = new File(ringtonesDir, filename);
    	
    	if (!ringtoneFile.exists()) {
        	boolean result=saveOnCard(resId, ringtoneFile);
        	
        	if (result) {
		    	Uri uri = Uri.fromFile(ringtoneFile);
		    	
		    	context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
		    	
		        ContentValues values = new ContentValues();
		
		        values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
		        values.put(MediaStore.MediaColumns.TITLE, sample.getName());
		        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
		        values.put(MediaStore.Audio.Media.ARTIST, "Tunebox Apps");
		        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		
		        Uri newUri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.
		        		getAbsolutePath());		
		        
		        try {
		            ringtonesUri = context.getContentResolver().insert(newUri, values);
		        } catch (Exception e) {
		        	Log.e(getClass().getCanonicalName(), "Could not add file to media store", e);
		        }
		    	
		        Toast.makeText(context, "Saved ringtone "+sample.getName(), Toast.LENGTH_SHORT).show();
        	}
        	else {
        		Toast.makeText(context, "Could not save ringtone "+sample.getName(), Toast.LENGTH_SHORT).show();
        	}
    	}
    	else {
    		// For an existing file, the audio table is searched for a row whose DATA column equals
    		// the absolute path. This lets setAsRingtone still set a ringtone that was saved
    		// earlier.
    		Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
    		Cursor cursor = context.getContentResolver().query(contentUri, new String[] {MediaStore.MediaColumns._ID},
    				MediaStore.MediaColumns.DATA+"=?", new String[] {ringtoneFile.getAbsolutePath()}, null);
    		
    		if (cursor != null) {
    			// Only the first match is used. With _ID 42, the result is the audio table Uri
    			// followed by /42. No match, or a null cursor, leaves the result null.
    			if (cursor.moveToFirst())
    				ringtonesUri = ContentUris.withAppendedId(contentUri, cursor.getLong(0));
    			cursor.close();
    		}
    		
        	Toast.makeText(context, "Saved ringtone "+sample.getName(), Toast.LENGTH_SHORT).show();        		
    	}
    	
        return ringtonesUri;
	}


	public Uri saveAsAlarm(Sample sample) {
		
    	Log.v(getClass().getCanonicalName(), "Saving "+sample.getName()+" as alarm");
    	
    	int resId = sample.getResId();
    	Uri alarmsUri = null;
    	String filename = sample.getName()+".ogg";
    	
    	File rtmDir = new File(Environment.getExternalStorageDirectory()+"/TuneboxApps");
    	
    	if (!rtmDir.exists()) {
    		rtmDir.mkdirs();
    	}
    	
    	File alarmsDir = new File(rtmDir.toString()+"/Alarms");
    	
    	if (!alarmsDir.exists()) {
    		alarmsDir.mkdirs();
    	}
    	
    	File alarmFile = new File(alarmsDir, filename);
    	
    	// Unlike the ringtone path, an already existing alarm file returns null without any media
    	// store lookup.
    	if (!alarmFile.exists()) {
        	boolean result=saveOnCard(resId, alarmFile);
        	
        	if (result) {
		    	Uri uri = Uri.fromFile(alarmFile);
		    	
		    	context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
		    	
		        ContentValues values = new ContentValues();
		
		        values.put(MediaStore.MediaColumns.DATA, alarmFile.getAbsolutePath());
		        values.put(MediaStore.MediaColumns.TITLE, sample.getName());
		        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
		        values.put(MediaStore.Audio.Media.ARTIST, "Tunebox Apps");
		        values.put(MediaStore.Audio.Media.IS_ALARM, true);
		
		        Uri newUri = MediaStore.Audio.Media.getContentUriForPath(alarmFile.
		        		getAbsolutePath());		
		        
		        try {
		            alarmsUri = context.getContentResolver().insert(newUri, values);
		        } catch (Exception e) {
		        	Log.e(getClass().getCanonicalName(), "Could not add file to media store", e);
		        }
		            
		        Toast.makeText(context, "Saved alarm "+sample.getName(), Toast.LENGTH_SHORT).show();
        	}
        	else {
        		Toast.makeText(context, "Could not save alarm "+sample.getName(), Toast.LENGTH_SHORT).show();
        	}
    	}
    	else {
        	Toast.makeText(context, "Saved alarm "+sample.getName(), Toast.LENGTH_SHORT).show();        		
    	}
    	
        return alarmsUri;
	}
	
	/**
	 * Saves the sample as a ringtone, then makes its media store row the default ringtone.
	 */
	public void setAsRingtone(Sample sample) {
		Uri ringtoneUri = saveAsRingtone(sample);
		
		Log.i(getClass().getCanonicalName(), 
				"Setting "+sample.getName()+" as default ringtone");
		
		// A null Uri means the copy, the insert or the lookup produced no row, so the default
		// ringtone is left unchanged.
		if (ringtoneUri!=null)
			setMediaAsRingtone(ringtoneUri);
	}
	
	public void setMediaAsRingtone(Uri ringtoneUri) {
		if (ringtoneUri!=null) {
	    	// Stores the media store row Uri as the system default ringtone. The log line then
	    	// records the default-ringtone Uri as RingtoneManager reports it.
	    	RingtoneManager.setActualDefaultRingtoneUri(
	    			context, RingtoneManager.TYPE_RINGTONE, ringtoneUri);
	    	
			Log.i(getClass().getCanonicalName(), 
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString());
		}
		else {
			Log.e(getClass().getCanonicalName(), "Media URI is null");
		}
	}
	
}
