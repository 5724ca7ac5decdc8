package org.cocos2dx.javascript;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class MyApplication extends Application {
    /**
     * 穿山甲应用ID
     */
    public static String csj_app_id = "5000000";
    /**
     * 开屏广告ID
     */
    public static String csj_kp_id = "887000000";

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        csj_initAd(csj_app_id);
    }

    /**
     * Initialises the ad SDK with the given app id. The game may call it again through
     * AdmSdk.csj_initAd.
     */
    public static void csj_initAd(String id) {
        TTAdSdk.init(instance, new TTAdConfig.Builder().appId(id).build());
    }
}
