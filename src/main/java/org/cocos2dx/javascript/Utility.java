/*
 * Static device and engine helpers for the game activity: device identifiers and model strings,
 * the clipboard, vibration, and running script in the JavaScript engine. Every helper that touches
 * the system uses one activity, captured from AppActivity.getContext() when this class is first
 * initialized, so the class must not be loaded before that context exists. callJavaScript queues a
 * script string onto the engine's GL thread through Cocos2dxJavascriptJavaBridge.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Utility {

    /**
     * Set once at class initialization; if the activity is later recreated, this field keeps the
     * earlier object.
     */
    private static Activity activity = (Activity) AppActivity.getContext();
    public static double latitude = 0;
    public static double longtitude = 0;
    /**
     * Reads the getImei(int) values for slots 0 and 1 by reflection. If slot 1 is empty, slot 0 is
     * returned. If both are set, the lexicographically greater one is returned, e.g. "123" and
     * "456" gives "456". If only slot 1 is set, control falls through and returns slot 0's empty
     * value. Any exception is printed, and whatever imei holds at that point is returned.
     */
    private static String getIMEI() throws SecurityException{
		 String imei = "";
    try {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Method method = tm.getClass().getMethod("getImei", int.class);
            imei = (String) method.invoke(tm, 0);
			String imei2 = (String) method.invoke(tm, 1);
			 if(TextUtils.isEmpty(imei2)) {
				return imei;
            }

			if(! TextUtils.isEmpty(imei))
			{
				// 双卡时固定返回两者中较大的一个
				int compare = imei2.compareTo(imei);
				if(compare > 0) {
					return imei2;
				}
			}
        } else {
            imei = tm.getDeviceId();
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    return imei;
    }
	
	private static String getAndroidID() {
		// The Settings.Secure.ANDROID_ID key name is passed to Settings.System.getString.
		return Settings.System.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	/**
	 * length is in milliseconds; a zero length returns before the vibrator service is looked up.
	 */
	private static void vibratePhone(int length) {
		if (length == 0)
			return;
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(length);
	}
	
	public static void copyToClipboard(String info) {
		ClipboardManager cm = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clipData = ClipData.newPlainText("Label", info);
        cm.setPrimaryClip(clipData);
	}
    public static String getPackageName()
    {
        return activity.getPackageName();
    }
    public static String getPhoneModel()
    {
        return  android.os.Build.MODEL;
    }
    public static String getSystemVersion()
    {
        return  android.os.Build.VERSION.RELEASE;
    }
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }
	/**
	 * The Runnable only runs later on the GL thread, so the script has not been evaluated when
	 * this method returns.
	 */
	public static void callJavaScript(final String script)
    {
        ((AppActivity)AppActivity.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d("======callJavaScript=", script);
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
