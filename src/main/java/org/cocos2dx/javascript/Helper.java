/*
 * Sends the user from the splash to the main activity and builds the service and privacy agreement
 * URLs by formatting Define's templates with Define.HOST. Both getters read the stored domain
 * preference but use Define.HOST in either branch, so the result is the same either way.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;

public class Helper {

    /**
     * Does the same as AdmSdk.goToMainActivity and needs GameSplashActivity.gameSplashActivity to
     * be set.
     */
    public static void goToMainActivity() {
        // 跳转MainActivity
        GameSplashActivity.gameSplashActivity.startActivity(new Intent(GameSplashActivity.gameSplashActivity, AppActivity.class));
        GameSplashActivity.gameSplashActivity.finish();
    }

    public static String getServiceAgreement(Context context) {
        String url;
        // A missing domain key returns the empty-string default and takes this first branch.
        if (context.getSharedPreferences(Define.SETTING_INFOS, Context.MODE_PRIVATE).getString("domain", "").equals("")) {
            url = String.format(Define.URL_SERVICEAGREEMENT, Define.HOST);
        } else {
            url = String.format(Define.URL_SERVICEAGREEMENT, Define.HOST);
        }

        return url;
    }

    public static String getPrivacyAgreement(Context context) {
        String url;
        if (context.getSharedPreferences(Define.SETTING_INFOS, Context.MODE_PRIVATE).getString("domain", "").equals("")) {
            url = String.format(Define.URL_PRIVACYAGREEMENT, Define.HOST);
        } else {
            url = String.format(Define.URL_PRIVACYAGREEMENT, Define.HOST);
        }

        return url;
    }

}
