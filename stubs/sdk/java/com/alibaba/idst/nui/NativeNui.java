/*
 * Stand-in for the Alibaba NUI SDK's com.alibaba.idst.nui.NativeNui (the SDK is not served here).
 * No cloud: recognition hands on to Debian's pocketsphinx (English), synthesis to espeak-ng and
 * ffmpeg (standin.Speech). Return values: 0 for success, otherwise one of this stand-in's codes
 * below. The ticket must be a JSON object (its keys are not checked).
 *
 * Live recognition (initialize with an INativeNuiCallback, setParams, startDialog, stopDialog):
 * pulls 16 kHz PCM through onNuiNeedAudioData on its own thread, at the pace of the clock, cuts it
 * into sentences at pauses of nls_config.max_sentence_silence ms (default 800) and reports, on its
 * own threads:
 *   EVENT_ASR_PARTIAL_RESULT (when nls_config.enable_intermediate_result is true)
 *     {"header":{"namespace":"SpeechTranscriber","name":"TranscriptionResultChanged","status":20000000,
 *       "status_text":"Gateway:SUCCESS:Success.","message_id":ID,"task_id":ID},
 *      "payload":{"index":n,"time":ms,"result":text,"confidence":c,"words":[{"text","startTime","endTime"}],"status":0}}
 *   EVENT_SENTENCE_END: header name "SentenceEnd", payload {"index","time","begin_time","result","confidence",
 *     "words","status":0,"gender":"","gender_score":0.0,"sentence_id":ID,"audio_extra_info":"",
 *     "stash_result":{"sentenceId":n+1,"beginTime":ms,"currentTime":ms,"text":"","words":[]}}
 *     (with nls_config.enable_punctuation_prediction the result starts with a capital and ends with ".")
 *   EVENT_TRANSCRIBER_COMPLETE after stopDialog, once the last sentence is out: header name
 *     "TranscriptionCompleted", payload {}
 *   EVENT_ASR_ERROR with resultCode ERROR_RECOGNIZE: header name "TaskFailed", status = the code.
 * Times are ms from startDialog's first audio; index counts sentences from 1.
 *
 * File transcription (initialize with an INativeFileTransCallback, startFileTranscriber): decodes
 * file_path with ffmpeg (whatever nls_config.format says), recognises it sentence by sentence and
 * reports on its own thread, as the SDK does, EVENT_FILE_TRANS_UPLOADED, then EVENT_FILE_TRANS_RESULT with
 *   {"task_id":ID,"status":20000000,"message":"SUCCESS","result":"",
 *    "flash_result":{"duration":ms,"completed":true,"sentences":[{"text","begin_time","end_time","channel_id":0}]}}
 *   (channel_id counts from 0: the file is recognised as one channel, the first)
 * or EVENT_ASR_ERROR (resultCode ERROR_FILE or ERROR_RECOGNIZE, the same JSON with that status and
 * no flash_result).
 *
 * Speech synthesis: see startTts.
 */
package com.alibaba.idst.nui;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import standin.Speech;

public class NativeNui {
    public static final int ERROR_PARAMS = 240002;
    public static final int ERROR_STATE = 240005;
    public static final int ERROR_FILE = 240008;
    public static final int ERROR_RECOGNIZE = 240010;
    public static final int ERROR_SYNTHESIS = 240011;
    private static final int OK_STATUS = 20000000;

    private INativeNuiCallback nuiCallback;
    private INativeFileTransCallback fileCallback;
    private INativeTtsCallback ttsCallback;
    private boolean intermediate, punctuation, audioOpened;
    private int maxSilence = 800;
    private Dialog dialog;
    private final Map<String, String> ttsParams = new HashMap<>();
    private Synthesis synthesis;

    public NativeNui() {
    }

    /** Any mode serves everything here; MODE_TTS is what the app gives for speech synthesis. */
    public NativeNui(Constants.ModeType mode) {
    }

    /** For file transcription. */
    public synchronized int initialize(INativeFileTransCallback callback, String ticket, Constants.LogLevel level) {
        if (callback == null || object(ticket) == null) return ERROR_PARAMS;
        fileCallback = callback;
        return 0;
    }

    /** For live recognition. */
    public synchronized int initialize(INativeNuiCallback callback, String ticket, Constants.LogLevel level, boolean saveLog) {
        if (callback == null || object(ticket) == null) return ERROR_PARAMS;
        nuiCallback = callback;
        return 0;
    }

    /** Reads nls_config.enable_intermediate_result, enable_punctuation_prediction and max_sentence_silence. */
    public synchronized int setParams(String params) {
        JSONObject json = object(params);
        if (json == null) return ERROR_PARAMS;
        JSONObject nls = json.optJSONObject("nls_config");
        if (nls != null) {
            intermediate = nls.optBoolean("enable_intermediate_result", intermediate);
            punctuation = nls.optBoolean("enable_punctuation_prediction", punctuation);
            maxSilence = nls.optInt("max_sentence_silence", maxSilence);
        }
        return 0;
    }

    public synchronized int startDialog(Constants.VadMode vadMode, String params) {
        if (nuiCallback == null || dialog != null) return ERROR_STATE;
        audioOpened = true;
        dialog = new Dialog(nuiCallback);
        dialog.start();
        return 0;
    }

    /** Stops taking audio; the sentence under way and EVENT_TRANSCRIBER_COMPLETE follow. */
    public synchronized int stopDialog() {
        if (dialog == null) return ERROR_STATE;
        dialog.stop = true;
        dialog = null;
        return 0;
    }

    /** Drops any dialog or transcription under way (nothing more is reported) and forgets the callbacks. */
    public int release() {
        Dialog d;
        INativeNuiCallback cb;
        synchronized (this) {
            d = dialog;
            cb = audioOpened ? nuiCallback : null;
            dialog = null;
            nuiCallback = null;
            fileCallback = null;
            audioOpened = false;
        }
        if (d != null) {
            d.cancel();
            try {
                d.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (cb != null) cb.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        return 0;
    }

    /** params: {"file_path":..., "nls_config":{...}}. The task id goes into taskId (ASCII, as far as it fits). */
    public int startFileTranscriber(String params, byte[] taskId) {
        final INativeFileTransCallback cb;
        synchronized (this) {
            cb = fileCallback;
        }
        JSONObject json = object(params);
        if (cb == null) return ERROR_STATE;
        if (json == null || json.optString("file_path").isEmpty()) return ERROR_PARAMS;
        final String path = json.optString("file_path");
        final String task = Speech.newId();
        if (taskId != null) {
            byte[] id = task.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(id, 0, taskId, 0, Math.min(id.length, taskId.length));
        }
        Thread t = new Thread(() -> {
            byte[] pcm;
            try {
                pcm = Speech.decode(path);
            } catch (IOException e) {
                fileEvent(cb, Constants.NuiEvent.EVENT_ASR_ERROR, ERROR_FILE, flash(task, ERROR_FILE, e.getMessage(), null), task);
                return;
            }
            fileEvent(cb, Constants.NuiEvent.EVENT_FILE_TRANS_UPLOADED, 0, flash(task, OK_STATUS, "SUCCESS", null), task);
            JSONArray sentences = new JSONArray();
            IOException[] failure = new IOException[1];
            Speech.Transcriber tr = new Speech.Transcriber(new Speech.Sink() {
                public void begin(int beginMs) {
                }

                public void partial(Speech.Hyp hyp, int beginMs, int nowMs) {
                }

                public void sentence(Speech.Hyp hyp, int beginMs, int endMs) {
                    sentences.put(put(new JSONObject(), "text", hyp.text, "begin_time", beginMs, "end_time", endMs, "channel_id", 0));
                }

                public void failed(IOException e) {
                    failure[0] = e;
                }
            }, 800, false, false);
            tr.feed(pcm, 0, pcm.length);
            tr.finish();
            if (failure[0] != null) {
                fileEvent(cb, Constants.NuiEvent.EVENT_ASR_ERROR, ERROR_RECOGNIZE, flash(task, ERROR_RECOGNIZE, failure[0].getMessage(), null), task);
            } else {
                JSONObject result = put(new JSONObject(), "duration", pcm.length / 32, "completed", true, "sentences", sentences);
                fileEvent(cb, Constants.NuiEvent.EVENT_FILE_TRANS_RESULT, 0, flash(task, OK_STATUS, "SUCCESS", result), task);
            }
        }, "nui-filetrans");
        t.setDaemon(true);
        t.start();
        return 0;
    }

    private static JSONObject flash(String task, int status, String message, JSONObject flashResult) {
        JSONObject json = put(new JSONObject(), "task_id", task, "status", status, "message", message, "result", "");
        return flashResult == null ? json : put(json, "flash_result", flashResult);
    }

    private void fileEvent(INativeFileTransCallback cb, Constants.NuiEvent event, int code, JSONObject json, String task) {
        AsrResult result = new AsrResult(json.toString());
        synchronized (this) {
            if (fileCallback != cb) return; // released meanwhile
        }
        cb.onFileTransEventCallback(event, code, 0, result, task);
    }

    /** One live recognition session, from startDialog to its end. */
    private final class Dialog extends Thread implements Speech.Sink {
        final INativeNuiCallback cb;
        final String task = Speech.newId();
        final boolean partials = intermediate, stops = punctuation;
        final Speech.Transcriber transcriber;
        volatile boolean stop, cancelled;
        int index = 1;

        Dialog(INativeNuiCallback cb) {
            super("nui-dialog");
            setDaemon(true);
            this.cb = cb;
            transcriber = new Speech.Transcriber(this, maxSilence, intermediate, true);
        }

        @Override
        public void run() {
            cb.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
            byte[] buf = new byte[1280];
            long start = System.nanoTime(), taken = 0;
            while (!stop) {
                int n = Math.min(cb.onNuiNeedAudioData(buf, buf.length), buf.length);
                if (n > 0) {
                    transcriber.feed(buf, 0, n);
                    double rms = Speech.rms(buf, 0, n);
                    cb.onNuiAudioRMSChanged((float) Math.max(-100, 20 * Math.log10(Math.max(rms, 1e-5) / 32768)));
                    Speech.pace(start, taken += n);
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            if (cancelled) return;
            cb.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
            transcriber.finish();
            if (!cancelled) cb.onNuiEventCallback(Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE, 0, 0, null,
                    new AsrResult(put(new JSONObject(), "header", header("TranscriptionCompleted", OK_STATUS), "payload", new JSONObject()).toString()));
        }

        void cancel() {
            cancelled = stop = true;
            transcriber.cancel();
            interrupt();
        }

        JSONObject header(String name, int status) {
            return put(new JSONObject(), "namespace", "SpeechTranscriber", "name", name, "status", status,
                    "status_text", status == OK_STATUS ? "Gateway:SUCCESS:Success." : "Stand-in:ERROR", "message_id", Speech.newId(), "task_id", task);
        }

        JSONArray words(Speech.Hyp hyp) {
            JSONArray words = new JSONArray();
            for (Speech.Word w : hyp.words) words.put(put(new JSONObject(), "text", w.text, "startTime", w.begin, "endTime", w.end));
            return words;
        }

        void event(Constants.NuiEvent event, int code, String name, JSONObject payload) {
            if (cancelled) return;
            cb.onNuiEventCallback(event, code, 0, null,
                    new AsrResult(put(new JSONObject(), "header", header(name, code == 0 ? OK_STATUS : code), "payload", payload).toString()));
        }

        @Override
        public void begin(int beginMs) {
        }

        @Override
        public void partial(Speech.Hyp hyp, int beginMs, int nowMs) {
            event(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, 0, "TranscriptionResultChanged", put(new JSONObject(),
                    "index", index, "time", nowMs, "result", hyp.text, "confidence", hyp.confidence, "words", words(hyp), "status", 0));
        }

        @Override
        public void sentence(Speech.Hyp hyp, int beginMs, int endMs) {
            String text = stops ? Character.toUpperCase(hyp.text.charAt(0)) + hyp.text.substring(1) + "." : hyp.text;
            event(Constants.NuiEvent.EVENT_SENTENCE_END, 0, "SentenceEnd", put(new JSONObject(),
                    "index", index, "time", endMs, "begin_time", beginMs, "result", text, "confidence", hyp.confidence,
                    "words", words(hyp), "status", 0, "gender", "", "gender_score", 0.0, "sentence_id", Speech.newId(),
                    "audio_extra_info", "", "stash_result", put(new JSONObject(), "sentenceId", index + 1, "beginTime", endMs,
                            "currentTime", endMs, "text", "", "words", new JSONArray())));
            index++;
        }

        @Override
        public void failed(IOException e) {
            event(Constants.NuiEvent.EVENT_ASR_ERROR, ERROR_RECOGNIZE, "TaskFailed", put(new JSONObject(), "message", String.valueOf(e.getMessage())));
        }
    }

    // ---- speech synthesis ----

    /** For speech synthesis (a NativeNui made with ModeType.MODE_TTS). */
    public synchronized int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level, boolean saveLog) {
        if (callback == null || object(ticket) == null) return ERROR_PARAMS;
        ttsCallback = callback;
        return 0;
    }

    /**
     * Read at startTts: sample_rate (Hz, default 16000); encode_type ("pcm", the default, or "wav");
     * speed_level and pitch_level, -500 to 500 with 0 as normal (speed: 2^(level/500) times espeak's
     * 175 words a minute, so 500 is twice as fast; pitch: espeak pitch 50 + level/10). Other keys
     * (font_name, enable_subtitle, ...) are kept and have no effect.
     */
    public synchronized int setparamTts(String key, String value) {
        if (key == null) return ERROR_PARAMS;
        ttsParams.put(key, value);
        return 0;
    }

    /**
     * Speaks text with espeak-ng (Mandarin voice for text with Chinese characters, else US English)
     * on a thread of its own: TTS_EVENT_START, then the audio as mono 16-bit PCM at sample_rate in
     * pieces of 100 ms through onTtsDataCallback (each after an onTtsVolCallback); with encode_type
     * "wav" the first piece is a 44-byte WAV header giving the exact length, so the pieces together
     * make a WAV file; then TTS_EVENT_END. TTS_EVENT_ERROR (ERROR_SYNTHESIS) if espeak-ng or ffmpeg
     * fails. One synthesis at a time: ERROR_STATE while one runs. An empty taskId gets a new id.
     */
    public synchronized int startTts(String priority, String taskId, String text) {
        if (ttsCallback == null || (synthesis != null && synthesis.isAlive())) return ERROR_STATE;
        if (text == null || text.trim().isEmpty()) return ERROR_PARAMS;
        int rate = number(ttsParams.get("sample_rate"), 16000);
        double speed = Math.max(-500, Math.min(500, number(ttsParams.get("speed_level"), 0)));
        double pitch = Math.max(-500, Math.min(500, number(ttsParams.get("pitch_level"), 0)));
        synthesis = new Synthesis(ttsCallback, taskId == null || taskId.isEmpty() ? Speech.newId() : taskId, text,
                rate, "wav".equalsIgnoreCase(ttsParams.get("encode_type")),
                (int) Math.round(175 * Math.pow(2, speed / 500)), (int) Math.max(0, Math.min(99, 50 + pitch / 10)));
        synthesis.start();
        return 0;
    }

    /** Stops the synthesis under way; TTS_EVENT_CANCEL comes on the calling thread before this returns. */
    public int cancelTts(String taskId) {
        Synthesis s;
        synchronized (this) {
            s = synthesis;
            synthesis = null;
        }
        if (s == null || !s.isAlive()) return ERROR_STATE;
        s.cancelled = true;
        try {
            s.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        s.cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL, s.task, 0);
        return 0;
    }

    public int tts_release() {
        cancelTts("");
        synchronized (this) {
            ttsCallback = null;
        }
        return 0;
    }

    private static final class Synthesis extends Thread {
        final INativeTtsCallback cb;
        final String task, text;
        final int rate, wpm, pitch;
        final boolean wav;
        volatile boolean cancelled;

        Synthesis(INativeTtsCallback cb, String task, String text, int rate, boolean wav, int wpm, int pitch) {
            super("nui-tts");
            setDaemon(true);
            this.cb = cb;
            this.task = task;
            this.text = text;
            this.rate = rate;
            this.wav = wav;
            this.wpm = wpm;
            this.pitch = pitch;
        }

        @Override
        public void run() {
            cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, task, 0);
            byte[] pcm;
            try {
                pcm = Speech.synthesize(text, wpm, pitch, rate, () -> cancelled);
            } catch (IOException e) {
                if (!cancelled) cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, task, ERROR_SYNTHESIS);
                return;
            }
            if (pcm == null || cancelled) return;
            if (wav) cb.onTtsDataCallback("", 0, Speech.wavHeader(pcm.length, rate));
            int piece = rate / 10 * 2;
            for (int off = 0; off < pcm.length; off += piece) {
                if (cancelled) return;
                int n = Math.min(piece, pcm.length - off);
                byte[] data = new byte[n];
                System.arraycopy(pcm, off, data, 0, n);
                cb.onTtsVolCallback((int) Math.min(100, Speech.rms(data, 0, n) * 100 / 32768 * 4));
                cb.onTtsDataCallback("", 0, data);
            }
            if (!cancelled) cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, task, 0);
        }
    }

    // ---- JSON helpers ----

    private static JSONObject object(String json) {
        if (json == null || json.trim().isEmpty()) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : (int) Math.round(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static JSONObject put(JSONObject json, Object... keysAndValues) {
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }
}
