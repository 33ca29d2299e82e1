package com.elvelio.recording;

/**
 * Style and theme IDs. A dot in a style's resource name becomes an underscore here, as in
 * Theme_Lysb.
 */
public final class R$style {
    public static final int AppTheme_launcher = 0x7f110008;
    public static final int Theme_Lysb = 0x7f1101b0;
    public static final int custom_dialog = 0x7f1102e1;
    public static final int divider_1dp_h = 0x7f1102e2;
    public static final int item_my = 0x7f1102e3;
    public static final int loading_dialog = 0x7f1102e4;
    public static final int popwindow_anim_style = 0x7f1102e7;
    public static final int recharge_pay_dialog = 0x7f1102e8;

    private R$style() {
    }
}
