/*
 * Stand-in for the YSDK sign-in SDK, which is not to be had here: only the calls YYBSdk makes.
 * Every call is logged under the tag "YSDKApi". A login answers on the main looper through the
 * listener given to setUserListener: a guest login succeeds, with a guest id kept for the
 * process. Anti-addiction notices come from the SDK's server,
 * which is not stood in for: nothing here sends one.
 */
package com.tencent.ysdk.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.UUID;

public class YSDKApi {
    private static final String TAG = "YSDKApi";
    private static final String GUEST_ID = UUID.randomUUID().toString();
    private static UserListener userListener;
    private static AntiAddictListener antiAddictListener;

    public static void init(boolean autoLogin) {
        Log.d(TAG, "init " + autoLogin);
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    public static void login(final ePlatform platform) {
        Log.d(TAG, "login " + platform);
        final UserLoginRet ret = new UserLoginRet(platform, GUEST_ID, 0);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (userListener != null) {
                    userListener.OnLoginNotify(ret);
                }
            }
        });
    }

    public static void logout() {
        Log.d(TAG, "logout");
    }

    public static void setAntiAddictGameStart() {
        Log.d(TAG, "setAntiAddictGameStart");
    }

    public static void setAntiAddictGameEnd() {
        Log.d(TAG, "setAntiAddictGameEnd");
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long time) {
        Log.d(TAG, "reportAntiAddictExecute " + ret.ruleFamily);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
