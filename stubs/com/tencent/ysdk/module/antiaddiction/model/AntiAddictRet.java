/* Stand-in for the YSDK sign-in SDK's anti-addiction notice: the fields YYBSdk reads. */
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
    public int ret;
    public int type;
    public String ruleFamily = "";
    public String title;
    public String content;
    public String url;
}
