/*
 * Stand-in for the Alibaba NUI SDK's com.alibaba.idst.nui.AsrResult (the SDK is not served here):
 * the service's JSON reply that comes with an event.
 */
package com.alibaba.idst.nui;

public class AsrResult {
    /** JSON text; its shapes are given in NativeNui. */
    public String asrResult;

    AsrResult(String asrResult) {
        this.asrResult = asrResult;
    }
}
