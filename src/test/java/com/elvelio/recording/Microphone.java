package com.elvelio.recording;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The microphone of the tests: speech made by espeak-ng (16 kHz mono 16-bit PCM, as the app
 * records) fed to each AudioRecord through Robolectric's audio-record source. What is spoken to a
 * record is read by it in 2560-byte pieces; with nothing spoken a read gives nothing.
 */
public final class Microphone implements ShadowAudioRecord.AudioRecordSource {
    private static final Map<AudioRecord, Microphone> microphones = new ConcurrentHashMap<>();

    private final LinkedBlockingQueue<byte[]> pieces = new LinkedBlockingQueue<>();
    private byte[] piece;
    private int at;

    /** Gives every AudioRecord made from now on a microphone of its own. */
    public static void install() {
        microphones.clear();
        ShadowAudioRecord.setSourceProvider(record -> microphones.computeIfAbsent(record, r -> new Microphone()));
    }

    /** Speaks the PCM into the record's microphone. */
    public static void speak(AudioRecord record, byte[] pcm) {
        Microphone microphone = microphones.computeIfAbsent(record, r -> new Microphone());
        for (int from = 0; from < pcm.length; from += 2560) {
            byte[] part = new byte[Math.min(2560, pcm.length - from)];
            System.arraycopy(pcm, from, part, 0, part.length);
            microphone.pieces.add(part);
        }
    }

    /** The text spoken by espeak-ng, as 16 kHz mono 16-bit little-endian PCM (files under target/speech). */
    public static byte[] speech(String name, String text) {
        File dir = new File("target/speech");
        dir.mkdirs();
        File wav = new File(dir, name + ".wav");
        File pcm = new File(dir, name + ".pcm");
        run("espeak-ng", "-w", wav.getPath(), text);
        run("ffmpeg", "-y", "-loglevel", "error", "-i", wav.getPath(), "-ar", "16000", "-ac", "1", "-f", "s16le", pcm.getPath());
        try {
            return Files.readAllBytes(pcm.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text spoken by espeak-ng, written to wav as a 16 kHz mono WAV file (as the app's records are). */
    public static File speechWav(String text, File wav) {
        File dir = new File("target/speech");
        dir.mkdirs();
        File spoken = new File(dir, wav.getName());
        run("espeak-ng", "-w", spoken.getPath(), text);
        wav.getParentFile().mkdirs();
        run("ffmpeg", "-y", "-loglevel", "error", "-i", spoken.getPath(), "-ar", "16000", "-ac", "1", wav.getPath());
        return wav;
    }

    private static void run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0) {
                throw new IllegalStateException(String.join(" ", command) + ": " + output);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
        if (piece == null) {
            try {
                piece = pieces.poll(20, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            at = 0;
            if (piece == null) {
                return 0;
            }
        }
        int count = Math.min(sizeInBytes, piece.length - at);
        System.arraycopy(piece, at, audioData, offsetInBytes, count);
        at += count;
        if (at == piece.length) {
            piece = null;
        }
        return count;
    }
}
