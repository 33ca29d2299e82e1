/*
 * Stand-in for the Alibaba NUI SDK's com.alibaba.idst.nui.INativeNuiCallback (the SDK is not served
 * here): the callback of live recognition (NativeNui.initialize, startDialog, stopDialog). All its
 * methods are called on the SDK's own threads, never on the main thread.
 */
package com.alibaba.idst.nui;

public interface INativeNuiCallback {
    /**
     * EVENT_ASR_PARTIAL_RESULT, EVENT_SENTENCE_END, EVENT_TRANSCRIBER_COMPLETE or EVENT_ASR_ERROR,
     * with the reply JSON in asrResult.asrResult (shapes in NativeNui); kwsResult is null.
     */
    void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult);

    /**
     * Fills buffer with up to len bytes of 16 kHz mono 16-bit PCM and returns how many it gave
     * (0 or less: none now). Called over and over from startDialog until stopDialog.
     */
    int onNuiNeedAudioData(byte[] buffer, int len);

    /** STATE_OPEN at startDialog (start recording), STATE_PAUSE at stopDialog, STATE_CLOSE at release. */
    void onNuiAudioStateChanged(Constants.AudioState state);

    /** The level of each piece of audio taken, in dB below full scale (-100 to 0). */
    default void onNuiAudioRMSChanged(float value) {
    }
}
