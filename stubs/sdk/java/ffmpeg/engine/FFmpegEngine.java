/*
 * Stand-in for the native ffmpeg library that the app's FfmpegTask ran its commands on (none is
 * served here): runs Debian's /usr/bin/ffmpeg. One engine serves one task: a cancel stays.
 */
package ffmpeg.engine;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegEngine {
    /** execute's answer when cancel() came before or during the run. */
    public static final int CANCELLED = -2;
    /** execute's answer when /usr/bin/ffmpeg could not be started (getOutput says why). */
    public static final int NOT_STARTED = -1;

    private static final Pattern TIME = Pattern.compile("time=\\s*(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern DURATION = Pattern.compile("Duration:\\s*(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final int LOG_LINES = 20;

    private volatile boolean cancelled;
    private volatile Process process;
    private volatile long durationMs = -1;
    private final ArrayDeque<String> log = new ArrayDeque<>();

    /**
     * Runs "/usr/bin/ffmpeg -nostdin -hide_banner args..." (args: a command line without the leading
     * "ffmpeg", run as given; with -nostdin an existing output file without -y is a failure) and
     * waits for it to end. progressMs, if not null, is called on this thread with the time in ms of
     * the output written so far (the "time=" of ffmpeg's status lines), each time it grows; divide
     * by getDurationMs() (or the caller's own duration in ms) for a fraction.
     *
     * @return ffmpeg's exit code (0 is success), CANCELLED or NOT_STARTED
     */
    public int execute(String[] args, IntConsumer progressMs) {
        if (cancelled) return CANCELLED;
        List<String> cmd = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-nostdin", "-hide_banner"));
        cmd.addAll(Arrays.asList(args));
        synchronized (log) {
            log.clear();
        }
        durationMs = -1;
        Process p;
        try {
            p = new ProcessBuilder(cmd).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        } catch (IOException e) {
            line(String.valueOf(e.getMessage()), null, null);
            return NOT_STARTED;
        }
        process = p;
        if (cancelled) p.destroy();
        int[] last = {-1};
        // ffmpeg ends its status lines with '\r' and its other messages with '\n'
        try (Reader in = new InputStreamReader(p.getErrorStream(), StandardCharsets.UTF_8)) {
            StringBuilder line = new StringBuilder();
            for (int c; (c = in.read()) >= 0; ) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                } else if (line.length() > 0) {
                    line(line.toString(), progressMs, last);
                    line.setLength(0);
                }
            }
            if (line.length() > 0) line(line.toString(), progressMs, last);
        } catch (IOException e) {
            line(String.valueOf(e.getMessage()), null, null);
        }
        try {
            int rc = p.waitFor();
            return cancelled ? CANCELLED : rc;
        } catch (InterruptedException e) {
            cancel();
            Thread.currentThread().interrupt();
            return CANCELLED;
        } finally {
            process = null;
        }
    }

    private void line(String line, IntConsumer progressMs, int[] last) {
        Matcher m = TIME.matcher(line);
        if (m.find()) {
            int ms = (int) millis(m);
            if (progressMs != null && ms > last[0]) {
                last[0] = ms;
                progressMs.accept(ms);
            }
            return;
        }
        m = DURATION.matcher(line);
        if (durationMs < 0 && m.find()) durationMs = millis(m);
        synchronized (log) {
            log.addLast(line);
            if (log.size() > LOG_LINES) log.removeFirst();
        }
    }

    private static long millis(Matcher m) {
        return Long.parseLong(m.group(1)) * 3_600_000L + Long.parseLong(m.group(2)) * 60_000L
                + Math.round(Double.parseDouble(m.group(3)) * 1000);
    }

    /** Stops the run under way (ffmpeg gets SIGTERM) and any later one: execute answers CANCELLED. */
    public void cancel() {
        cancelled = true;
        Process p = process;
        if (p != null) p.destroy();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** The "Duration:" ffmpeg gave for the first input of the last run, in ms; -1 if unknown. */
    public long getDurationMs() {
        return durationMs;
    }

    /** The last lines of ffmpeg's messages from the last run, without status lines: for a failure message. */
    public String getOutput() {
        synchronized (log) {
            return String.join("\n", log);
        }
    }
}
