/*
 * Static helpers that report the device's total memory and the path of the shared pictures folder;
 * each call takes what it needs as a parameter and keeps no state between calls.
 */
package com.weldetec.androidplugins.androidutilslib;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AndroidUtilsClass
{
    public static long GetTotalRAM(Activity act)
    {
        ActivityManager actManager = (ActivityManager) act.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills memInfo in place, and totalMem is given in bytes.
        actManager.getMemoryInfo(memInfo);
        return memInfo.totalMem;
    }

    public static String GetGalleryPath()
    {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!folder.exists())
        {
            // mkdir creates only this last folder, not any missing parents.
            folder.mkdir();
        }
        return folder.getAbsolutePath();
    }
}
