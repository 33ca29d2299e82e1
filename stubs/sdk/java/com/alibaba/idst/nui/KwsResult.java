/*
 * Stand-in for the Alibaba NUI SDK's com.alibaba.idst.nui.KwsResult (the SDK is not served here):
 * the keyword-spotting result in INativeNuiCallback.onNuiEventCallback's signature. This stand-in
 * spots no keywords, so it always passes null.
 */
package com.alibaba.idst.nui;

public class KwsResult {
}
