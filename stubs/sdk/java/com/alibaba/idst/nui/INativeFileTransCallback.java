/*
 * Stand-in for the Alibaba NUI SDK's com.alibaba.idst.nui.INativeFileTransCallback (the SDK is not
 * served here): the callback of NativeNui.startFileTranscriber.
 */
package com.alibaba.idst.nui;

public interface INativeFileTransCallback {
    /**
     * Called on the main thread. event: EVENT_FILE_TRANS_UPLOADED, then EVENT_FILE_TRANS_RESULT
     * (asrResult.asrResult holds the flash_result JSON), or EVENT_ASR_ERROR with resultCode.
     */
    void onFileTransEventCallback(Constants.NuiEvent event, int resultCode, int arg2, AsrResult asrResult, String taskId);
}
