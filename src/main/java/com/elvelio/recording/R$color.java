package com.elvelio.recording;

/**
 * These are color resource IDs, not ARGB colors. Resolve them through Resources or
 * ContextCompat.getColor before painting. Using the int itself as a color draws an unrelated
 * shade.
 */
public final class R$color {
    public static final int bg_color = 0x7f050021;
    public static final int black = 0x7f050022;
    /**
     * This ID differs from R$drawable.charIndexColor: 0x7f05002f here against 0x7f07006e there.
     * The two share a name but are looked up as different resource types.
     */
    public static final int charIndexColor = 0x7f05002f;
    public static final int colorBgGray = 0x7f050031;
    public static final int colorBgGray2 = 0x7f050032;
    public static final int colorBlack = 0x7f050033;
    public static final int colorBlack2 = 0x7f050034;
    public static final int colorBlue = 0x7f050035;
    public static final int colorBlue1 = 0x7f050036;
    public static final int colorBlue2 = 0x7f050037;
    public static final int colorBorder = 0x7f050038;
    public static final int colorBorder2 = 0x7f050039;
    public static final int colorBorder3 = 0x7f05003a;
    public static final int colorBtnMain = 0x7f05003b;
    public static final int colorBtnMain2 = 0x7f05003c;
    public static final int colorBtnOpen = 0x7f05003d;
    public static final int colorGray = 0x7f05003e;
    public static final int colorGray0 = 0x7f05003f;
    public static final int colorGray1 = 0x7f050040;
    public static final int colorGray2 = 0x7f050041;
    public static final int colorTextLight = 0x7f050042;
    public static final int colorTextLight2 = 0x7f050043;
    public static final int colorTextLight3 = 0x7f050044;
    public static final int colorTextMain = 0x7f050045;
    public static final int colorTextMain2 = 0x7f050046;
    public static final int colorTextMain3 = 0x7f050047;
    public static final int colorTextMain4 = 0x7f050048;
    public static final int colorTextMain5 = 0x7f050049;
    public static final int colorTextMain6 = 0x7f05004a;
    public static final int colorTextMain7 = 0x7f05004b;
    public static final int colorTextSecondary = 0x7f05004c;
    public static final int colorTextSecondary2 = 0x7f05004d;
    public static final int colorTextSecondary3 = 0x7f05004e;
    public static final int colorTextSecondary4 = 0x7f05004f;
    public static final int colorTextWhite = 0x7f050050;
    public static final int colorWhite = 0x7f050051;
    /**
     * The hex digits in names like color_5682FF belong to the name only. The color that is drawn
     * comes from the resource, and the name does not bind it.
     */
    public static final int color_5682FF = 0x7f050052;
    public static final int color_575757 = 0x7f050053;
    public static final int color_E2E2E2 = 0x7f050054;
    public static final int color_F2F2F2 = 0x7f050055;
    public static final int color_F3F5F6 = 0x7f050056;
    public static final int purple_200 = 0x7f05010e;
    public static final int purple_500 = 0x7f05010f;
    public static final int purple_700 = 0x7f050110;
    public static final int redColor = 0x7f050112;
    public static final int redColor0 = 0x7f050113;
    public static final int redColor1 = 0x7f050114;
    public static final int redColor2 = 0x7f050115;
    public static final int rippleColor = 0x7f050116;
    public static final int teal_200 = 0x7f050123;
    public static final int teal_700 = 0x7f050124;
    public static final int theme_color = 0x7f050127;
    public static final int title_color = 0x7f050128;
    public static final int transparent = 0x7f05012c;
    public static final int vip_monery_color = 0x7f050150;
    public static final int vip_name_color = 0x7f050151;
    public static final int vip_oldmorery_color = 0x7f050152;
    public static final int white = 0x7f050153;

    private R$color() {
    }
}
