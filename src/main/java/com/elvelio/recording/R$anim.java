package com.elvelio.recording;

/**
 * Animation resource IDs; every value carries the 0x7f01 prefix, and the private constructor means
 * the class is never instantiated.
 */
public final class R$anim {
    public static final int anim_enter_bottom = 0x7f01000c;
    public static final int anim_exit_bottom = 0x7f01000d;
    public static final int anim_loading = 0x7f01000e;

    private R$anim() {
    }
}
