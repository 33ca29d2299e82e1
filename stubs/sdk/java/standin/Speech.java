/*
 * Stand-in support, not an SDK class: the part of the speech SDK stand-ins (Alibaba NUI in
 * com.alibaba.idst.nui, Baidu speech in com.baidu.speech) that hands on to Debian's tools.
 * Recognition: pocketsphinx_continuous with the English model of pocketsphinx-en-us, on 16 kHz
 * mono 16-bit PCM; a Transcriber cuts a stream into sentences at pauses. Synthesis: espeak-ng,
 * converted by ffmpeg. Decoding of audio files: ffmpeg.
 */
package standin;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

public final class Speech {
    /** Sample rate of all recognition audio: mono, 16-bit little-endian, so 32000 bytes a second. */
    public static final int RATE = 16000;
    static final String MODEL = "/usr/share/pocketsphinx/model/en-us";
    private static final Random RANDOM = new Random();

    private Speech() {
    }

    /** A word as pocketsphinx timed it; begin and end are ms from the start of the audio given. */
    public static final class Word {
        public final String text;
        public final int begin, end;

        Word(String text, int begin, int end) {
            this.text = text;
            this.begin = begin;
            this.end = end;
        }
    }

    /** What was recognised in a stretch of audio: the words joined by spaces ("" for none). */
    public static final class Hyp {
        public final String text;
        public final double confidence;
        public final List<Word> words;

        Hyp(List<Word> words, double confidence) {
            StringBuilder sb = new StringBuilder();
            for (Word w : words) sb.append(sb.length() == 0 ? "" : " ").append(w.text);
            this.text = sb.toString();
            this.words = Collections.unmodifiableList(words);
            this.confidence = confidence;
        }

        /** The same words with ms added to their times. */
        public Hyp shift(int ms) {
            List<Word> moved = new ArrayList<>();
            for (Word w : words) moved.add(new Word(w.text, w.begin + ms, w.end + ms));
            return new Hyp(moved, confidence);
        }
    }

    /** Recognises 16 kHz mono s16le PCM with pocketsphinx_continuous. */
    public static Hyp recognize(byte[] pcm, int off, int len) throws IOException {
        File wav = File.createTempFile("standin-asr", ".wav");
        try {
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(wav))) {
                out.write(wavHeader(len, RATE));
                out.write(pcm, off, len);
            }
            Process p = new ProcessBuilder("pocketsphinx_continuous", "-infile", wav.getPath(),
                    "-hmm", MODEL + "/en-us", "-lm", MODEL + "/en-us.lm.bin",
                    "-dict", MODEL + "/cmudict-en-us.dict", "-time", "yes", "-logfn", "/dev/null")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            p.getOutputStream().close();
            // With -time yes each utterance prints its hypothesis, then "word start end posterior"
            // lines; the words are taken from the latter, without silences, fillers and noises.
            List<Word> words = new ArrayList<>();
            double confidence = 0;
            try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] t = line.trim().split("\\s+");
                    if (t.length != 4) continue;
                    try {
                        double begin = Double.parseDouble(t[1]), end = Double.parseDouble(t[2]), conf = Double.parseDouble(t[3]);
                        String w = t[0].replaceAll("\\(\\d+\\)$", "");
                        if (w.startsWith("<") || w.startsWith("[") || w.startsWith("+")) continue;
                        words.add(new Word(w, (int) Math.round(begin * 1000), (int) Math.round(end * 1000)));
                        confidence += conf;
                    } catch (NumberFormatException notAWordLine) {
                        // a hypothesis line of four words
                    }
                }
            }
            int rc = p.waitFor();
            if (rc != 0) throw new IOException("pocketsphinx_continuous exited with " + rc);
            return new Hyp(words, words.isEmpty() ? 0 : confidence / words.size());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("recognition interrupted");
        } finally {
            wav.delete();
        }
    }

    /** Decodes any audio file ffmpeg reads (or raw 16 kHz s16le when the name ends in .pcm) to 16 kHz mono s16le. */
    public static byte[] decode(String path) throws IOException {
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-nostdin", "-hide_banner", "-loglevel", "error"));
        if (path.toLowerCase().endsWith(".pcm")) cmd.addAll(List.of("-f", "s16le", "-ar", "16000", "-ac", "1"));
        cmd.addAll(List.of("-i", path, "-ar", "16000", "-ac", "1", "-f", "s16le", "pipe:1"));
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        p.getOutputStream().close();
        byte[] pcm = readAll(p.getInputStream(), null, p);
        if (waitFor(p) != 0) throw new IOException("ffmpeg cannot decode " + path);
        return pcm;
    }

    /**
     * Speaks text with espeak-ng (its Mandarin voice when the text holds CJK characters, US English
     * otherwise) at wordsPerMinute and pitch (0-99), and converts it with ffmpeg to mono 16-bit PCM at
     * sampleRate. Returns null when cancelled says so before the end (the processes are then killed).
     */
    public static byte[] synthesize(String text, int wordsPerMinute, int pitch, int sampleRate, BooleanSupplier cancelled) throws IOException {
        String voice = text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) ? "cmn" : "en-us";
        List<Process> pipe = ProcessBuilder.startPipeline(List.of(
                new ProcessBuilder("espeak-ng", "-v", voice, "-s", String.valueOf(wordsPerMinute), "-p", String.valueOf(pitch),
                        "--stdin", "--stdout").redirectError(ProcessBuilder.Redirect.DISCARD),
                new ProcessBuilder("ffmpeg", "-nostdin", "-hide_banner", "-loglevel", "error", "-f", "wav", "-i", "pipe:0",
                        "-ar", String.valueOf(sampleRate), "-ac", "1", "-f", "s16le", "pipe:1").redirectError(ProcessBuilder.Redirect.DISCARD)));
        try (OutputStream in = pipe.get(0).getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        Process last = pipe.get(1);
        byte[] pcm = readAll(last.getInputStream(), cancelled, last);
        if (pcm == null) {
            for (Process p : pipe) p.destroyForcibly();
            return null;
        }
        if (waitFor(pipe.get(0)) != 0 || waitFor(last) != 0) throw new IOException("espeak-ng/ffmpeg failed");
        return pcm;
    }

    private static byte[] readAll(InputStream in, BooleanSupplier cancelled, Process p) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try (InputStream s = in) {
            for (int n; (n = s.read(buf)) > 0; ) {
                if (cancelled != null && cancelled.getAsBoolean()) return null;
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    private static int waitFor(Process p) throws IOException {
        try {
            return p.waitFor();
        } catch (InterruptedException e) {
            p.destroyForcibly();
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }
    }

    /** The 44-byte header of a PCM WAV file (mono, 16-bit) holding dataLength bytes. */
    public static byte[] wavHeader(int dataLength, int sampleRate) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLength).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(sampleRate).putInt(sampleRate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLength);
        return b.array();
    }

    /** Root mean square of s16le samples, 0 to 32768. */
    public static double rms(byte[] pcm, int off, int len) {
        long n = len / 2, sum = 0;
        for (int i = off; i + 1 < off + len; i += 2) {
            int s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (long) s * s;
        }
        return n == 0 ? 0 : Math.sqrt((double) sum / n);
    }

    /** A random id of 32 hex digits, as the services give task and message ids. */
    public static String newId() {
        return String.format("%016x%016x", RANDOM.nextLong(), RANDOM.nextLong());
    }

    /** Sleeps so that bytes of 16 kHz audio taken since startNanos do not run ahead of the clock. */
    public static void pace(long startNanos, long bytes) {
        long ahead = bytes * 1_000_000_000L / (RATE * 2) - (System.nanoTime() - startNanos);
        if (ahead > 1_000_000) {
            try {
                Thread.sleep(ahead / 1_000_000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Receives what a Transcriber hears. Times are ms from the start of the stream. */
    public interface Sink {
        /** Speech started (once a sentence, when its first loud frame comes). */
        void begin(int beginMs);

        /** The sentence so far, every PARTIAL_MS of it while it lasts; never with empty text. */
        void partial(Hyp hyp, int beginMs, int nowMs);

        /** A whole sentence; never with empty text. */
        void sentence(Hyp hyp, int beginMs, int endMs);

        void failed(IOException e);
    }

    /**
     * Cuts a 16 kHz mono s16le stream into sentences at pauses of maxSilenceMs (or after
     * MAX_SENTENCE_MS of speech) and recognises them in order. Live: recognition runs on the
     * Transcriber's own thread, so feed() never waits, and a partial is left out while the thread
     * is still busy. Not live (a file): everything runs in feed() and finish(), nothing is left out.
     */
    public static final class Transcriber {
        static final int FRAME = 640;               // 20 ms
        static final int THRESHOLD = 300;           // frame RMS above this is speech
        static final int PREROLL_FRAMES = 10;       // 200 ms kept before speech starts
        static final int PARTIAL_MS = 1500;
        static final int MAX_SENTENCE_MS = 15000;
        static final int MIN_SPEECH_MS = 100;

        private final Sink sink;
        private final int maxSilenceMs;
        private final boolean partials;
        private final ExecutorService worker;
        private final AtomicInteger pending = new AtomicInteger();
        private final byte[] frame = new byte[FRAME];
        private int frameFill;
        private long frames;
        private final ArrayDeque<byte[]> preroll = new ArrayDeque<>();
        private ByteArrayOutputStream sentence;
        private int audioMs, beginMs, voicedMs, silentMs, lastPartialMs;
        private final AtomicInteger delivered = new AtomicInteger();
        private volatile boolean cancelled;

        public Transcriber(Sink sink, int maxSilenceMs, boolean partials, boolean live) {
            this.sink = sink;
            this.maxSilenceMs = Math.max(maxSilenceMs, 100);
            this.partials = partials;
            this.worker = live ? Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "standin-asr");
                t.setDaemon(true);
                return t;
            }) : null;
        }

        /** Milliseconds of audio fed so far. */
        public int timeMs() {
            return (int) (frames * 20);
        }

        /** Sentences delivered with some text. */
        public int sentences() {
            return delivered.get();
        }

        public void feed(byte[] b, int off, int len) {
            while (len > 0 && !cancelled) {
                int n = Math.min(len, FRAME - frameFill);
                System.arraycopy(b, off, frame, frameFill, n);
                frameFill += n;
                off += n;
                len -= n;
                if (frameFill == FRAME) {
                    frameFill = 0;
                    frame(frame.clone());
                }
            }
        }

        private void frame(byte[] f) {
            int now = timeMs();
            frames++;
            boolean loud = rms(f, 0, f.length) > THRESHOLD;
            if (sentence == null) {
                if (!loud) {
                    preroll.addLast(f);
                    if (preroll.size() > PREROLL_FRAMES) preroll.removeFirst();
                    return;
                }
                sentence = new ByteArrayOutputStream();
                for (byte[] p : preroll) sentence.write(p, 0, p.length);
                audioMs = now - preroll.size() * 20;
                preroll.clear();
                beginMs = now;
                voicedMs = silentMs = lastPartialMs = 0;
                sink.begin(now);
            }
            sentence.write(f, 0, f.length);
            if (loud) {
                voicedMs += 20;
                silentMs = 0;
            } else {
                silentMs += 20;
            }
            int length = timeMs() - beginMs;
            if (silentMs >= maxSilenceMs || length >= MAX_SENTENCE_MS) {
                endSentence();
            } else if (partials && loud && length - lastPartialMs >= PARTIAL_MS && (worker == null || pending.get() == 0)) {
                lastPartialMs = length;
                final byte[] audio = sentence.toByteArray();
                final int begin = beginMs, end = timeMs(), start = audioMs;
                run(() -> {
                    Hyp h = recognize(audio, 0, audio.length).shift(start);
                    if (!h.text.isEmpty() && !cancelled) sink.partial(h, begin, end);
                });
            }
        }

        private void endSentence() {
            final byte[] audio = sentence.toByteArray();
            final int begin = beginMs, end = timeMs() - silentMs, voiced = voicedMs, start = audioMs;
            sentence = null;
            if (voiced < MIN_SPEECH_MS) return;
            run(() -> {
                Hyp h = recognize(audio, 0, audio.length).shift(start);
                if (!h.text.isEmpty() && !cancelled) {
                    delivered.incrementAndGet();
                    sink.sentence(h, begin, end);
                }
            });
        }

        private interface Job {
            void run() throws IOException;
        }

        private void run(Job job) {
            Runnable r = () -> {
                try {
                    if (!cancelled) job.run();
                } catch (IOException e) {
                    if (!cancelled) sink.failed(e);
                } finally {
                    pending.decrementAndGet();
                }
            };
            pending.incrementAndGet();
            if (worker == null) r.run();
            else worker.execute(r);
        }

        /** Ends the stream: the sentence under way is recognised, and this returns once all is delivered. */
        public void finish() {
            if (sentence != null && !cancelled) endSentence();
            if (worker != null) {
                worker.shutdown();
                try {
                    worker.awaitTermination(10, TimeUnit.MINUTES);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        /** Drops the stream: nothing more is delivered. */
        public void cancel() {
            cancelled = true;
            if (worker != null) worker.shutdownNow();
        }
    }
}
