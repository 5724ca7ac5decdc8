package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;

public class Share {
    private static SharedPreferences mShareConfig;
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

    public static String getStringByKey(Context context,String key){
		String var = null;
		if(key.length() > 0){
			mShareConfig = context.getSharedPreferences(Define.SYS_PACKAGE, Context.MODE_PRIVATE);
			if(mShareConfig != null){
				var = mShareConfig.getString(key, "");
			}
		}
		return var;
	}

    public static int getIntByKey(Context context,String key){
		int var = -1;
		if(key.length() > 0){
			mShareConfig = context.getSharedPreferences(Define.SYS_PACKAGE, Context.MODE_PRIVATE);
			if(mShareConfig != null){
				var = mShareConfig.getInt(key, -1);
			}
		}
		return var;
	}
	
	public static boolean getBooleanByKey(Context context,String key){
		boolean var = false;
		if(key.length() > 0){
			mShareConfig = context.getSharedPreferences(Define.SYS_PACKAGE, Context.MODE_PRIVATE);
			if(mShareConfig != null){
				var = mShareConfig.getBoolean(key, false);
			}
		}
		return var;
	}

    public static void clear(){
        SharedPreferences.Editor editor = mShareConfig.edit();
        editor.clear();
        editor.commit();
    }

}
