/*
 * Handler that frees a Recognizer when it receives message 100 carrying that recognizer in obj.
 * The activity passed to the constructor is not stored.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.elvelio.recording.activity.AudioToWordBaiduActivity;

import asr.Recognizer;

public class SpeechMessageHandler extends Handler {

    public SpeechMessageHandler(AudioToWordBaiduActivity activity) {}

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            Recognizer recognizer = (Recognizer) msg.obj;
            // Holding the recognizer's lock makes release wait for any other block synchronized on
            // the same object.
            synchronized (recognizer) {
                recognizer.release();
            }
        }
    }
}
