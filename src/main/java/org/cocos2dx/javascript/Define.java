/*
 * Holds constants for the Java side: a package name, the web host, agreement URL templates whose
 * %s slot takes the host, and the SharedPreferences file name and the agreement key for stored
 * settings.
 */
package org.cocos2dx.javascript;

public class Define {

    /**
     * 系统默认包名
     */
    public static final String SYS_PACKAGE = "com.ixnozo.puzzle";

    //*----------------------------------- Host / Url -----------------------------------
    /**
     * application host
     */
    public static final String HOST = "https://app.example";
    //隐私协议
    public static final String URL_PRIVACYAGREEMENT = "%s/m/privacy?container=1&gameid=7";
    //用户协议
    public static final String URL_SERVICEAGREEMENT = "%s/m/serviceagreement?container=1";

    //----------------------------------- Configs -----------------------------------
    /**
     * 游戏设置
     */
    public static final String SETTING_INFOS = "SETTINGInfos";
    /**
     * 用户协议
     */
    public static final String AGREEMENT = "agreement";
}
