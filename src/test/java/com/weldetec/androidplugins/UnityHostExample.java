// Stand-in for the Unity engine, which calls the plug-in's static methods.
package com.weldetec.androidplugins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.os.Vibrator;
import android.provider.MediaStore.Audio.Media;

import com.weldetec.androidplugins.androidutilslib.AndroidUtilsClass;
import com.weldetec.androidplugins.androidutilslib.VibratorUtils;
import com.weldetec.androidplugins.audiohelper.AudioFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.FakeMediaProvider;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
    /**
     * Fills the simulated device. tracks is a ';'-separated list of
     * 'name|title|artist|milliseconds' entries, and ram becomes the total memory that
     * ActivityManager reports. Both the tests and run use this helper.
     */
    static void device(Activity act, String tracks, long ram)
    {
        // Registers a fake media provider under the MediaStore authority, so the inserts below
        // have an in-memory store to land in.
        Robolectric.setupContentProvider(FakeMediaProvider.class, android.provider.MediaStore.AUTHORITY);
        for (String entry : tracks.split(";"))
        {
            var f = entry.split("\\|");
            // Entries without exactly four fields are skipped. For example, "" splits into one
            // field, so an empty string inserts nothing. A non-numeric duration still throws
            // NumberFormatException.
            if (f.length == 4)
            {
                var values = new ContentValues();
                values.put(Media.DISPLAY_NAME, f[0]);
                values.put(Media.TITLE, f[1]);
                values.put(Media.ARTIST, f[2]);
                values.put(Media.DURATION, Long.parseLong(f[3]));
                act.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        var info = new ActivityManager.MemoryInfo();
        info.totalMem = ram;
        // Sets the memory info that the shadowed ActivityManager hands back from getMemoryInfo.
        shadowOf(act.getSystemService(ActivityManager.class)).setMemoryInfo(info);
    }

    @Test
    public void run()
    {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // The system properties tracks, ram and ms default to no tracks, zero RAM and 300 ms, e.g.
        // -Dtracks=a.mp3|Song|Band|1000 -Dram=4000000000.
        device(act, System.getProperty("tracks", ""), Long.parseLong(System.getProperty("ram", "0")));
        String[] audio = AudioFinder.parseAllAudio(act);
        // Each track takes four consecutive strings, so stepping by four prints one track per
        // line.
        for (int i = 0; i < audio.length; i += 4)
        {
            System.out.println(String.join(" | ", audio[i], audio[i + 1], audio[i + 2], audio[i + 3]));
        }
        System.out.println("internal data path: " + AudioFinder.getInternalDataPath(act));
        System.out.println("total RAM: " + AndroidUtilsClass.GetTotalRAM(act));
        System.out.println("gallery path: " + AndroidUtilsClass.GetGalleryPath());
        VibratorUtils.Init(act);
        VibratorUtils.Vibrate(Integer.parseInt(System.getProperty("ms", "300")));
        // Reads back the duration last recorded by the shadowed vibrator.
        System.out.println("vibrated ms: " + shadowOf(act.getSystemService(Vibrator.class)).getMilliseconds());
    }
}
