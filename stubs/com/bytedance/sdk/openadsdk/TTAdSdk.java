/* Stand-in for the ad SDK's entry point: init logs the app id under the tag "TTAdSdk". */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init appId=" + config.appId);
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
