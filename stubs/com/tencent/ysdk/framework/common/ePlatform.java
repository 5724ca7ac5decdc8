/* Stand-in for the YSDK sign-in SDK's login platforms: only the one YYBSdk uses. */
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    Guest
}
