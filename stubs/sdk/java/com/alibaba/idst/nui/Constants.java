/*
 * Stand-in for the Alibaba NUI SDK's com.alibaba.idst.nui.Constants (the SDK is not served here):
 * the nested enums that the app and its NUI callbacks use. See NativeNui for which events come when.
 */
package com.alibaba.idst.nui;

public class Constants {
    /** Events of INativeNuiCallback.onNuiEventCallback and INativeFileTransCallback.onFileTransEventCallback. */
    public enum NuiEvent {
        EVENT_ASR_PARTIAL_RESULT,
        EVENT_SENTENCE_END,
        EVENT_TRANSCRIBER_COMPLETE,
        EVENT_ASR_ERROR,
        EVENT_FILE_TRANS_UPLOADED,
        EVENT_FILE_TRANS_RESULT
    }

    /** What INativeNuiCallback.onNuiAudioStateChanged asks of the app's recorder. */
    public enum AudioState {
        STATE_OPEN,
        STATE_PAUSE,
        STATE_CLOSE
    }

    public enum LogLevel {
        LOG_LEVEL_NONE,
        LOG_LEVEL_VERBOSE
    }

    /** For new NativeNui(ModeType.MODE_TTS), the synthesis engine. */
    public enum ModeType {
        MODE_TTS
    }

    /** TYPE_P2T: push to talk, the dialog runs from startDialog to stopDialog. */
    public enum VadMode {
        TYPE_P2T
    }
}
