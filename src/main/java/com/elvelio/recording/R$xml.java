package com.elvelio.recording;

/**
 * XML resource IDs (0x7f13 prefix). Like every field in these classes they are compile-time
 * constants, copied into callers when those are compiled.
 */
public final class R$xml {
    public static final int ad_file_paths = 0x7f130000;
    public static final int provider_paths = 0x7f130002;

    private R$xml() {
    }
}
