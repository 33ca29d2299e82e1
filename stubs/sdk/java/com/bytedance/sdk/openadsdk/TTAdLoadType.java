/*
 * Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdLoadType (the SDK is not served here).
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
