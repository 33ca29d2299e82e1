package com.elvelio.recording;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Media made for the job tests under target/media: speech by espeak-ng, converted and muxed by
 * ffmpeg, measured by ffprobe.
 */
final class SpeechMedia {
    static final String SPEECH = "The weather is nice today. This is a test. Please call me tomorrow morning.";

    private SpeechMedia() {
    }

    /**
     * TestSupport.waitFor with room for the speech stand-ins: each pocketsphinx run loads its model
     * afresh, which takes seconds on a busy machine.
     */
    static void awaitRecognition(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 150_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        TestSupport.waitFor(what, condition);
    }

    static File dir(String name) {
        File dir = new File("target/media/" + name).getAbsoluteFile();
        dir.mkdirs();
        return dir;
    }

    /** The speech as a file of the type its name ends in (wav as espeak-ng writes it, else by ffmpeg). */
    static File speech(File out, String text) {
        File wav = new File(out.getParentFile(), "espeak-" + out.getName() + ".wav");
        run("espeak-ng", "-v", "en", "-w", wav.getPath(), text);
        if (out.getName().endsWith(".wav")) {
            wav.renameTo(out);
        } else {
            run("ffmpeg", "-nostdin", "-loglevel", "error", "-y", "-i", wav.getPath(), out.getPath());
            wav.delete();
        }
        return out;
    }

    /** A short video: a plain colour picture for as long as the speech, with the speech as its sound. */
    static File video(File out, String text) {
        File wav = speech(new File(out.getParentFile(), "sound-" + out.getName() + ".wav"), text);
        run("ffmpeg", "-nostdin", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "color=c=blue:s=160x120:r=10",
                "-i", wav.getPath(), "-shortest", "-c:v", "mpeg4", "-c:a", "aac", "-pix_fmt", "yuv420p", out.getPath());
        wav.delete();
        return out;
    }

    static int durationMs(File file) {
        String seconds = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.getPath());
        return (int) Math.round(Double.parseDouble(seconds.trim()) * 1000);
    }

    /** The codec of the file's first audio stream, as ffprobe names it. */
    static String audioCodec(File file) {
        return run("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", "stream=codec_name",
                "-of", "csv=p=0", file.getPath()).trim();
    }

    private static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IllegalStateException(Arrays.toString(command) + " failed: " + output);
            }
            return output;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
