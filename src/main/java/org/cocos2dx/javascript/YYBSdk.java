/*
 * Wraps YSDK guest login, logout and anti-addiction timing, and reports login and limit events to
 * the script layer as ysdkHelper calls sent through Utility.callJavaScript. initYSDK installs the
 * listeners that turn SDK results into those calls. login only starts the guest login, and its
 * outcome arrives later in OnLoginNotify. Text from the SDK is passed through escapeJsString
 * before it is placed inside single-quoted JavaScript literals. needYsdk always returns false.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

public class YYBSdk {
	/**
	 * Created on the first getInstance call. Only onActivityResult uses an instance; every other
	 * entry point is static.
	 */
	protected static YYBSdk instance;
	
	public static YYBSdk getInstance(){
        if (instance == null) {
            instance = new YYBSdk();
		}
        return instance;
    }
	
	/**
	 * Forwards activity results to YSDK so that it can finish flows it started in another
	 * activity.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		YSDKApi.onActivityResult(requestCode, resultCode, data);
	}
	
	public static void login(){
		YSDKApi.login(ePlatform.Guest);
	}
	
	public static void stopGameTime(){
		YSDKApi.setAntiAddictGameEnd();
		Log.d("YYBSDK", "停止防沉迷计时器");
	}
	
	/**
	 * Logging out also ends the anti-addiction timer, matching what stopGameTime does.
	 */
	public static void logout(){
		YSDKApi.logout();
		YSDKApi.setAntiAddictGameEnd();
		Log.d("YYBSDK", "应用宝sdk退出登录");
	}
	
	public static void initYSDK(){
		YSDKApi.init(false);
        Log.d("YYBSDK", "initYSDK");
		YSDKApi.setUserListener(new UserListener() {
		@Override
		public void OnLoginNotify(UserLoginRet userLoginRet) {
			 int platform = userLoginRet.platform;
			 String payToken = userLoginRet.getPayToken();
			 String openId = userLoginRet.open_id;
			 int flag = userLoginRet.flag;
			 String msg = userLoginRet.msg;
			 String pf = userLoginRet.pf;
			 String pf_key = userLoginRet.pf_key;
			 String param = String.format("ysdkHelper.loginState('%d', '%s')", flag, escapeJsString(openId));
			 if (flag == 0){
				 if (userLoginRet.getLoginType() != 2){
					 //开启游戏防沉迷计时，记录在线时长(游客无法防沉迷验证)
					 YSDKApi.setAntiAddictGameStart();
				 }
			 }else {
				 YSDKApi.logout();
				 //失败
			 }
			 Log.d("YYBSDK", "OnLoginNotify = " + param);
			 Utility.callJavaScript(param);
			}
		
		@Override
		public void OnWakeupNotify(WakeupRet wakeupRet) {
			//游戏被拉活时会回调到这里
			}
		
		@Override
		public void OnRelationNotify(UserRelationRet userRelationRet) {
        }
		});
		
		YSDKApi.setAntiAddictListener(new AntiAddictListener() {
		@Override
		public void onTimeLimitNotify(AntiAddictRet antiAddictRet) {
		     // Only ret 0 is handled. The switch has no effect because every rule family reaches
		     // the same break. The notice goes to script, and then its execution is reported with
		     // the current time in milliseconds.
		     if (antiAddictRet.ret == 0) {
                Log.d("YYBSDK", "onTimeLimitNotify: " + antiAddictRet.ruleFamily);
                switch (antiAddictRet.ruleFamily) {
                    case "xg_work_tip":
                    case "xg_work_noplay":
                    case "xg_alltime_noplaytime":
                    case "xg_holiday_tip":
                    case "xg_holiday_noplay":
                    case "xg_guset":
                    default:
                        break;
                }
                //所有规则的弹窗都交给脚本层处理
                String param = String.format("ysdkHelper.limitNotice('%d', '%s', '%s', '%s')", antiAddictRet.type, escapeJsString(antiAddictRet.title), escapeJsString(antiAddictRet.content), escapeJsString(antiAddictRet.url));
				Utility.callJavaScript(param);
                YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());
            }
		}
		@Override
		public void onLoginLimitNotify(AntiAddictRet antiAddictRet) {
         // Same handling as onTimeLimitNotify, applied to the check made at login.
         if (antiAddictRet.ret == 0) {
                Log.d("YYBSDK", "onLoginLimitNotify: " + antiAddictRet.ruleFamily);
                switch (antiAddictRet.ruleFamily) {
                    case "xg_work_tip":
                    case "xg_work_noplay":
                    case "xg_alltime_noplaytime":
                    case "xg_holiday_tip":
                    case "xg_holiday_noplay":
                    case "xg_guset":
                    default:
                        break;
                }
                //所有规则的弹窗都交给脚本层处理
                String param = String.format("ysdkHelper.limitNotice('%d', '%s', '%s', '%s')", antiAddictRet.type, escapeJsString(antiAddictRet.title), escapeJsString(antiAddictRet.content), escapeJsString(antiAddictRet.url));
				Utility.callJavaScript(param);
                YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());
            }
		}
	});
	}
	
	public static boolean needYsdk(){
        return false;
	}

	private static String escapeJsString(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				default:
					if (c < 0x20 || c == '\u2028' || c == '\u2029') {
						sb.append(String.format("\\u%04x", (int) c));
					} else {
						sb.append(c);
					}
			}
		}
		return sb.toString();
	}
	
}
