/*
 * Stand-in for the Alibaba NUI SDK's com.alibaba.idst.nui.INativeTtsCallback (the SDK is not served
 * here): the callback of NativeNui.startTts. Called on the synthesis thread, except TTS_EVENT_CANCEL,
 * which comes on the thread that called cancelTts.
 */
package com.alibaba.idst.nui;

public interface INativeTtsCallback {
    enum TtsEvent {
        TTS_EVENT_START,
        TTS_EVENT_END,
        TTS_EVENT_CANCEL,
        TTS_EVENT_PAUSE,
        TTS_EVENT_RESUME,
        TTS_EVENT_ERROR
    }

    /** START, then the audio, then END; ERROR (retCode != 0) if synthesis fails; CANCEL after cancelTts. */
    void onTtsEventCallback(TtsEvent event, String taskId, int retCode);

    /** A piece of the audio (see NativeNui.startTts); info is "" and infoLen 0. */
    void onTtsDataCallback(String info, int infoLen, byte[] data);

    /** The volume of the piece about to be given, 0 to 100. */
    void onTtsVolCallback(int volume);
}
