/*
 * Stand-in for the YSDK sign-in SDK's login result: the fields YYBSdk reads. A guest login has
 * login type 2 and no pay token.
 */
package com.tencent.ysdk.module.user;

import com.tencent.ysdk.framework.common.ePlatform;

public class UserLoginRet {
    public int platform;
    public String open_id;
    public int flag;
    public String msg = "";
    public String pf = "";
    public String pf_key = "";
    private final ePlatform loginPlatform;

    public UserLoginRet(ePlatform loginPlatform, String openId, int flag) {
        this.loginPlatform = loginPlatform;
        this.platform = loginPlatform.ordinal();
        this.open_id = openId;
        this.flag = flag;
    }

    public String getPayToken() {
        return "";
    }

    public int getLoginType() {
        return loginPlatform == ePlatform.Guest ? 2 : 1;
    }
}
