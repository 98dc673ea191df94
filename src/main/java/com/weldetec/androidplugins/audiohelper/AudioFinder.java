/*
 * Queries the shared media store for every audio track and flattens the results into one string
 * array, plus a helper giving the app's private files path. The cursor is always closed, and
 * failures yield whatever entries were gathered.
 */
package com.weldetec.androidplugins.audiohelper;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AudioFinder
{
    public static String[] parseAllAudio(Activity act)
    {
        List<String> audio = new ArrayList<String>();
        Cursor cur = null;
        try
        {
            String TAG = "Audio";
            // Null projection, selection and sort order request all columns of all external audio
            // rows in the provider's default order.
            cur = act.getApplicationContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
            if (cur != null)
            {
                // An empty result is only logged, so the method returns an empty array.
                if (!cur.moveToFirst())
                {
                    Log.e(TAG, "Failed to move cursor to first row (no query results).");
                }
                else
                {
                    do
                    {
                        int filePathColumn = cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                        String filePath = cur.getString(filePathColumn);

                        int artistColumn = cur.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                        int titleColumn = cur.getColumnIndex(MediaStore.Audio.Media.TITLE);
                        int durationColumn = cur.getColumnIndex(MediaStore.Audio.Media.DURATION);
                        // Each row appends four entries in fixed order: path, title, artist,
                        // duration. Track i starts at index 4*i, so three tracks give 12 entries.
                        audio.add(filePath);
                        audio.add(cur.getString(titleColumn));
                        audio.add(cur.getString(artistColumn));
                        audio.add(cur.getString(durationColumn));
                    }
                    while (cur.moveToNext());
                }
            }
        }
        catch (Exception e)
        {
            // Any exception, such as a missing DATA column, is printed and the entries added so
            // far are still returned.
            e.printStackTrace();
        }
        finally
        {
            if (cur != null)
            {
                cur.close();
            }
        }
        return audio.toArray(new String[audio.size()]);
    }

    public static String getInternalDataPath(Activity act)
    {
        Context ctx = act.getApplicationContext();
        return ctx.getFilesDir().getAbsolutePath();
    }
}
