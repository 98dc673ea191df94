/*
 * Robolectric tests that load a simulated device through UnityHostExample.device and check the
 * plug-in's static entry points (media-store audio rows, the files folder, total RAM, the Pictures
 * folder and vibration), reading the results back through Robolectric shadows.
 */
package com.weldetec.androidplugins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Vibrator;

import com.weldetec.androidplugins.androidutilslib.AndroidUtilsClass;
import com.weldetec.androidplugins.androidutilslib.VibratorUtils;
import com.weldetec.androidplugins.audiohelper.AudioFinder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class PluginTest
{
    /**
     * JUnit creates a new instance for each test, so every test gets its own started activity as
     * the context and source of system services.
     */
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void parseAllAudioGivesFourStringsPerTrack()
    {
        // An empty track string inserts nothing, so the first query must return an empty array.
        UnityHostExample.device(act, "", 0);
        assertEquals(0, AudioFinder.parseAllAudio(act).length);
        UnityHostExample.device(act, "a.mp3|Song|Band|1000;b.ogg|Tune|Group|2000", 0);
        // The leaked-resource count is taken before the query; if it is unchanged afterwards,
        // parseAllAudio closed what it opened.
        int open = ShadowCloseGuard.getErrors().size();
        String[] audio = AudioFinder.parseAllAudio(act);
        assertEquals(open, ShadowCloseGuard.getErrors().size());
        assertTrue(audio[0].endsWith(".mp3") && audio[4].endsWith(".ogg"));
        // The first field of each row only has to end with the file's extension, so it is blanked
        // before the rest is compared exactly.
        audio[0] = audio[4] = "";
        assertArrayEquals(new String[] {"", "Song", "Band", "1000", "", "Tune", "Group", "2000"}, audio);
    }

    @Test
    public void internalDataPathIsFilesFolder()
    {
        assertEquals(act.getFilesDir().getAbsolutePath(), AudioFinder.getInternalDataPath(act));
    }

    @Test
    public void totalRamIsWhatDeviceReports()
    {
        UnityHostExample.device(act, "", 4000000000L);
        assertEquals(4000000000L, AndroidUtilsClass.GetTotalRAM(act));
    }

    @Test
    public void galleryPathIsExistingPicturesFolder()
    {
        String path = AndroidUtilsClass.GetGalleryPath();
        assertTrue(path.endsWith("/Pictures") && new File(path).isDirectory());
    }

    @Test
    public void vibrateOnlyWithVibrator()
    {
        var vibrator = shadowOf(act.getSystemService(Vibrator.class));
        VibratorUtils.Init(act);
        VibratorUtils.Vibrate(250);
        assertEquals(250, vibrator.getMilliseconds());
        // Once the device reports no vibrator, Vibrate must do nothing, so the recorded duration
        // stays at 250.
        vibrator.setHasVibrator(false);
        VibratorUtils.Vibrate(500);
        assertEquals(250, vibrator.getMilliseconds());
    }
}
