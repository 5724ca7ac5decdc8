/* Stand-in for the YSDK sign-in SDK's relation result; YYBSdk reads nothing of it. */
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
