package com.elvelio.recording;

/**
 * Drawable resource IDs (0x7f07 prefix), loaded through ContextCompat.getDrawable or set as a
 * background. They are a separate set from R$mipmap, even where names or roles look alike.
 */
public final class R$drawable {
    public static final int background_vip_circle = 0x7f070057;
    public static final int background_vip_circle0 = 0x7f070058;
    public static final int bg_black_shape_button_vip = 0x7f070059;
    public static final int bg_blue_radius_20 = 0x7f07005a;
    public static final int bg_grey_radius_20 = 0x7f07005b;
    public static final int bg_index = 0x7f07005c;
    public static final int bg_seek_bar = 0x7f07005d;
    public static final int bg_seek_bar2 = 0x7f07005e;
    public static final int bg_seek_bar_thumb = 0x7f07005f;
    public static final int bg_seek_bar_thumb2 = 0x7f070060;
    public static final int bg_shape_translate = 0x7f070061;
    public static final int bg_white_radius_10 = 0x7f070062;
    /**
     * This shares its name with R$color.charIndexColor but has its own ID (0x7f07006e against
     * 0x7f05002f). Passing this one where a color ID is expected resolves a drawable, not a color.
     */
    public static final int charIndexColor = 0x7f07006e;
    public static final int cs_red_color_bg = 0x7f07006f;
    public static final int ic_launcher_background = 0x7f070078;
    public static final int progressbar_bg = 0x7f0700f0;
    public static final int select_anchor = 0x7f0700f1;
    public static final int select_checkbox2 = 0x7f0700f2;
    public static final int shape_bg_10 = 0x7f0700f3;
    public static final int shape_bg_30 = 0x7f0700f4;
    public static final int shape_bg_300 = 0x7f0700f5;
    public static final int shape_bg_black2_5 = 0x7f0700f6;
    public static final int shape_bg_black_5 = 0x7f0700f7;
    public static final int shape_bg_blue_5 = 0x7f0700f8;
    public static final int shape_bg_go_vip = 0x7f0700f9;
    public static final int shape_bg_gray_5 = 0x7f0700fa;
    public static final int shape_bg_half_10 = 0x7f0700fb;
    public static final int shape_bg_half_15 = 0x7f0700fc;
    public static final int shape_bg_half_20 = 0x7f0700fd;
    public static final int shape_bg_halfb_5 = 0x7f0700fe;
    public static final int shape_bg_halft_5 = 0x7f0700ff;
    public static final int shape_bg_pay_vip = 0x7f070100;
    public static final int shape_bg_red_30 = 0x7f070101;
    public static final int shape_bg_save_25 = 0x7f070102;
    public static final int shape_bg_three_5 = 0x7f070103;
    public static final int shape_bg_vip_bottom = 0x7f070104;
    public static final int shape_bg_vip_warn = 0x7f070105;
    public static final int shape_bg_white_5 = 0x7f070106;
    public static final int shape_bg_white_5_bottom = 0x7f070107;
    public static final int shape_bg_white_5_top = 0x7f070108;
    public static final int shape_bg_white_blue = 0x7f070109;
    public static final int shape_bg_white_blue_30 = 0x7f07010a;
    public static final int shape_bg_white_gray = 0x7f07010b;
    public static final int shape_bg_white_green = 0x7f07010c;
    public static final int shape_bgw_three_5 = 0x7f07010d;
    public static final int shape_cut_left = 0x7f07010e;
    public static final int shape_cut_left2 = 0x7f07010f;
    public static final int shape_cut_right = 0x7f070110;
    public static final int shape_cut_right2 = 0x7f070111;
    public static final int shape_login = 0x7f070112;
    public static final int shape_out_login = 0x7f070113;
    public static final int shape_tbg_gray_5 = 0x7f070114;

    private R$drawable() {
    }
}
