/*
 * Static helpers that write and read single string, int and boolean values in the app's private
 * SharedPreferences file named Define.SYS_PACKAGE. Every save or get reopens that file through the
 * given context and caches it in mShareConfig. clear reuses that cached handle, so it relies on an
 * earlier save or get call.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;

public class Share {
    private static SharedPreferences mShareConfig;
    /**
     * An empty key makes the call do nothing. commit writes synchronously before the method
     * returns, so a get made right after will see the value.
     */
    public static void saveStringByKey(Context context,String key, String val){
        if(key.length() > 0){
            mShareConfig = context.getSharedPreferences(Define.SYS_PACKAGE, Context.MODE_PRIVATE);
            if(mShareConfig != null){
                SharedPreferences.Editor editor = mShareConfig.edit();
                editor.putString(key, val);
                editor.commit();
            }
        }
    }

    public static void saveIntByKey(Context context,String key, int val){
        if(key.length() > 0){
            mShareConfig = context.getSharedPreferences(Define.SYS_PACKAGE, Context.MODE_PRIVATE);
            if(mShareConfig != null){
                SharedPreferences.Editor editor = mShareConfig.edit();
                editor.putInt(key, val);
                editor.commit();
            }
        }
    }
	
	public static void saveBooleanByKey(Context context,String key, boolean val){
        if(key.length() > 0){
			mShareConfig = context.getSharedPreferences(Define.SYS_PACKAGE, Context.MODE_PRIVATE);
			
			if(mShareConfig != null){
				SharedPreferences.Editor editor = mShareConfig.edit();
                editor.putBoolean(key,val);
				editor.commit();
			}
		}
    }

    /**
     * Returns null for an empty key, and "" when the key is absent from the file.
     */
    public static String getStringByKey(Context context,String key){
		String value = null;
		if(key.length() > 0){
			mShareConfig = context.getSharedPreferences(Define.SYS_PACKAGE, Context.MODE_PRIVATE);
			if(mShareConfig != null){
				value = mShareConfig.getString(key, "");
			}
		}
		return value;
	}

    /**
     * A missing key yields -1, so a stored -1 cannot be told apart from no value. An empty key
     * also returns -1.
     */
    public static int getIntByKey(Context context,String key){
		int value = -1;
		if(key.length() > 0){
			mShareConfig = context.getSharedPreferences(Define.SYS_PACKAGE, Context.MODE_PRIVATE);
			if(mShareConfig != null){
				value = mShareConfig.getInt(key, -1);
			}
		}
		return value;
	}
	
	/**
	 * A missing key or an empty key both give false.
	 */
	public static boolean getBooleanByKey(Context context,String key){
		boolean value = false;
		if(key.length() > 0){
			mShareConfig = context.getSharedPreferences(Define.SYS_PACKAGE, Context.MODE_PRIVATE);
			if(mShareConfig != null){
				value = mShareConfig.getBoolean(key, false);
			}
		}
		return value;
	}

    /**
     * Removes every key in the file held by mShareConfig, which is whichever file the last save or
     * get opened.
     */
    public static void clear(){
        SharedPreferences.Editor editor = mShareConfig.edit();
        editor.clear();
        editor.commit();
    }

}
