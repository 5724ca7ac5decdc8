/* Stand-in for the YSDK sign-in SDK's wake-up result; YYBSdk reads nothing of it. */
package com.tencent.ysdk.module.user;

public class WakeupRet {
}
