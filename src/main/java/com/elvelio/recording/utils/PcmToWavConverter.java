/*
 * Reads the PCM file's size first, because the header that precedes the samples must state their
 * length, then writes the header and streams the file through an 8 KB buffer. An IOException is
 * printed and not rethrown, so the caller gets no signal of failure.
 */
package com.elvelio.recording.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Wraps the recorders' raw PCM (16 kHz, mono, signed 16-bit little-endian) in a WAV file: the
 * 44-byte RIFF header followed by the samples unchanged.
 */
public class PcmToWavConverter {
    private final int sampleRate = 16000;
    private final int channels = 1;
    private final int bitsPerSample = 16;

    public void convertPcmToWav(String pcmPath, String wavPath) {
        try (FileInputStream in = new FileInputStream(pcmPath);
             FileOutputStream out = new FileOutputStream(wavPath)) {
            // The size is taken from the channel before any bytes are copied.
            long dataLength = in.getChannel().size();
            out.write(header(dataLength));
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private byte[] header(long dataLength) {
        // 16000 × 1 × 16 / 8 gives 32000 bytes per second, and 1 × 16 / 8 gives a 2-byte frame.
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        int blockAlign = channels * bitsPerSample / 8;
        byte[] header = new byte[44];
        putAscii(header, 0, "RIFF");
        // The RIFF size counts everything after its own 8 bytes, so it is 36 header bytes plus the
        // data; one second of audio (32000 bytes) gives 32036.
        putInt(header, 4, dataLength + 36);
        putAscii(header, 8, "WAVE");
        putAscii(header, 12, "fmt ");
        // The fmt chunk is 16 bytes long, and format code 1 marks uncompressed PCM.
        putInt(header, 16, 16);
        putShort(header, 20, 1);
        putShort(header, 22, channels);
        putInt(header, 24, sampleRate);
        putInt(header, 28, byteRate);
        putShort(header, 32, blockAlign);
        putShort(header, 34, bitsPerSample);
        putAscii(header, 36, "data");
        putInt(header, 40, dataLength);
        return header;
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, long v) {
        // Little-endian, low byte first, keeping only the low 32 bits: 32000 (0x7D00) is written
        // as 00 7D 00 00.
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
