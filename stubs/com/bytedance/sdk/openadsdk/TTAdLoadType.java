/* Stand-in for the ad SDK's load types that the project gives. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
