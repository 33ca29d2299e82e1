/*
 * Stand-in for the Baidu speech SDK's com.baidu.speech.EventManager (the SDK is not served here):
 * the "asr" recognizer. No cloud: recognition hands on to Debian's pocketsphinx (English, whatever
 * pid says) through standin.Speech; the speech-translation mode gives a plain translation, the
 * recognised text tagged with the target language.
 *
 * send("asr.start", paramsJson, ...) starts a session (cancelling one under way) on its own thread:
 *   "infile": a file of raw 16 kHz mono s16le PCM, read to its end; without it, the microphone
 *     (android.media.AudioRecord, MIC, 16 kHz mono 16-bit) until asr.stop, or, unless "vad" is
 *     "touch" or "vad.endpoint-timeout" is 0, until the first sentence is out.
 *   "decoder-server.pam": a JSON string with "from" and "to" turns on the translation mode.
 * send("asr.stop", ...) ends the input: what was heard is still recognised and reported.
 * send("asr.cancel", ...) drops the session: nothing more of it is reported.
 * Other names and params are accepted and ignored.
 *
 * Events, on the main thread, to every listener registered at the time (data null, 0, 0 unless said):
 *   asr.ready "{}"; asr.begin "{}" when speech is first heard;
 *   asr.partial {"result_type":"partial_result"|"final_result","best_result":text,"results_recognition":[text],
 *     "error":0,"origin_result":{"corpus_no":n,"err_no":0,"raf":ms/10,"sn":ID,"result":{"word":[text]}}}
 *     a partial_result every 1.5 s of a sentence while it lasts, a final_result for each sentence
 *     (sentences end at pauses of 800 ms);
 *   in the translation mode, after each final_result: asr.partial {"result_type":"third_result","error":0}
 *     with data = the UTF-8 JSON {"from":from,"to":to,"trans_result":[{"src":text,"dst":"[to] text"}]};
 *   asr.end "{}" when the input has ended;
 *   asr.finish {"error":e,"sub_error":s,"desc":d,"origin_result":{"error":e,"sub_error":s,"desc":d,"sn":ID}}:
 *     0/0 "Speech Recognize success."; 7/7001 "No recognition result match" when nothing was
 *     recognised; 3/3001 the infile cannot be read; 3/3101 the recorder cannot start; 4/4001 the
 *     recogniser failed;
 *   asr.exit "{}".
 */
package com.baidu.speech;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import standin.Speech;

public class EventManager {
    private static final AtomicLong CORPUS = new AtomicLong();
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Session session;

    EventManager() {
    }

    public void registerListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    public synchronized void send(String name, String params, byte[] data, int offset, int length) {
        if ("asr.start".equals(name)) {
            if (session != null) session.cancel();
            session = new Session(object(params));
            session.start();
        } else if ("asr.stop".equals(name)) {
            if (session != null) session.stop = true;
        } else if ("asr.cancel".equals(name)) {
            if (session != null) session.cancel();
            session = null;
        }
    }

    private final class Session extends Thread implements Speech.Sink {
        final String infile, sn = Speech.newId();
        final String from, to;
        final boolean oneShot;
        final long corpus = CORPUS.incrementAndGet();
        final Speech.Transcriber transcriber;
        volatile boolean stop, cancelled;
        boolean begun;
        IOException recognitionFailure;

        Session(JSONObject params) {
            super("baidu-asr");
            setDaemon(true);
            infile = params.optString("infile", null);
            JSONObject pam = object(params.optString("decoder-server.pam", null));
            from = pam.optString("from", null);
            to = pam.optString("to", null);
            oneShot = infile == null && !"touch".equals(params.optString("vad")) && params.optInt("vad.endpoint-timeout", -1) != 0;
            // a file is recognised on this thread, every partial included; the microphone is not kept waiting
            transcriber = new Speech.Transcriber(this, 800, true, infile == null);
        }

        void cancel() {
            cancelled = stop = true;
            transcriber.cancel();
        }

        @Override
        public void run() {
            emit("asr.ready", "{}", null);
            int error = 0, sub = 0;
            String desc = null;
            if (infile != null) {
                try (InputStream in = new FileInputStream(infile)) {
                    byte[] buf = new byte[3200];
                    for (int n; !stop && (n = in.read(buf)) > 0; ) transcriber.feed(buf, 0, n);
                } catch (IOException e) {
                    error = 3;
                    sub = 3001;
                    desc = "Audio file read failed: " + e.getMessage();
                }
            } else if (!record()) {
                error = 3;
                sub = 3101;
                desc = "Recorder start failed";
            }
            emit("asr.end", "{}", null);
            transcriber.finish();
            if (cancelled) return;
            if (error == 0 && recognitionFailure != null) {
                error = 4;
                sub = 4001;
                desc = "Recognizer failed: " + recognitionFailure.getMessage();
            } else if (error == 0 && transcriber.sentences() == 0) {
                error = 7;
                sub = 7001;
                desc = "No recognition result match";
            } else if (error == 0) {
                desc = "Speech Recognize success.";
            }
            JSONObject origin = put(new JSONObject(), "error", error, "sub_error", sub, "desc", desc, "sn", sn);
            emit("asr.finish", put(new JSONObject(), "error", error, "sub_error", sub, "desc", desc, "origin_result", origin).toString(), null);
            emit("asr.exit", "{}", null);
        }

        /** Takes the microphone until stop; false if it cannot be opened. */
        private boolean record() {
            int size = Math.max(AudioRecord.getMinBufferSize(Speech.RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 3200);
            AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, Speech.RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            try {
                if (recorder.getState() != AudioRecord.STATE_INITIALIZED) return false;
                recorder.startRecording();
                byte[] buf = new byte[1280];
                long start = System.nanoTime(), taken = 0;
                while (!stop) {
                    int n = recorder.read(buf, 0, buf.length);
                    if (n > 0) {
                        transcriber.feed(buf, 0, n);
                        Speech.pace(start, taken += n);
                    } else {
                        Thread.sleep(10);
                    }
                }
                recorder.stop();
                return true;
            } catch (IllegalStateException | InterruptedException e) {
                return false;
            } finally {
                recorder.release();
            }
        }

        private void emit(String name, String params, byte[] data) {
            main.post(() -> {
                if (cancelled) return;
                for (EventListener l : listeners) l.onEvent(name, params, data, 0, data == null ? 0 : data.length);
            });
        }

        private String result(String type, Speech.Hyp hyp, int endMs) {
            JSONArray texts = new JSONArray().put(hyp.text);
            JSONObject origin = put(new JSONObject(), "corpus_no", corpus, "err_no", 0, "raf", endMs / 10, "sn", sn,
                    "result", put(new JSONObject(), "word", new JSONArray().put(hyp.text)));
            return put(new JSONObject(), "result_type", type, "best_result", hyp.text, "results_recognition", texts,
                    "error", 0, "origin_result", origin).toString();
        }

        @Override
        public void begin(int beginMs) {
            if (!begun) emit("asr.begin", "{}", null);
            begun = true;
        }

        @Override
        public void partial(Speech.Hyp hyp, int beginMs, int nowMs) {
            emit("asr.partial", result("partial_result", hyp, nowMs), null);
        }

        @Override
        public void sentence(Speech.Hyp hyp, int beginMs, int endMs) {
            emit("asr.partial", result("final_result", hyp, endMs), null);
            if (to != null) {
                JSONObject trans = put(new JSONObject(), "src", hyp.text, "dst", "[" + to + "] " + hyp.text);
                JSONObject third = put(new JSONObject(), "from", from, "to", to, "trans_result", new JSONArray().put(trans));
                emit("asr.partial", "{\"result_type\":\"third_result\",\"error\":0}", third.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (oneShot) stop = true;
        }

        @Override
        public void failed(IOException e) {
            recognitionFailure = e;
        }
    }

    private static JSONObject object(String json) {
        try {
            return json == null || json.trim().isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static JSONObject put(JSONObject json, Object... keysAndValues) {
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }
}
