/*
 * Keeps the system vibrator in static fields, so Init must run before Vibrate or vibr is still
 * null.
 */
package com.weldetec.androidplugins.androidutilslib;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils
{
	private static Vibrator vibr;
	private static Activity act;

	public static void Init(Activity activity)
	{
		act = activity;
		vibr = (Vibrator) act.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public static void Vibrate(int ms)
	{
		// Devices without vibration hardware silently skip the request.
		if(vibr.hasVibrator())
		{
			vibr.vibrate(ms);
		}
	}
}
