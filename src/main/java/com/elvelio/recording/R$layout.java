package com.elvelio.recording;

/**
 * Layout resource IDs (0x7f0b prefix), passed to setContentView or LayoutInflater.inflate. Views
 * listed in R$id can be found only after a layout that declares them has been inflated.
 */
public final class R$layout {
    public static final int activity_audio_edit = 0x7f0b001c;
    public static final int activity_audio_edit_deal = 0x7f0b001d;
    public static final int activity_audio_to_word = 0x7f0b001e;
    public static final int activity_audio_trans = 0x7f0b001f;
    public static final int activity_customer_service = 0x7f0b0020;
    public static final int activity_full_screen = 0x7f0b0021;
    public static final int activity_import_audio = 0x7f0b0022;
    public static final int activity_login = 0x7f0b0023;
    public static final int activity_main = 0x7f0b0024;
    public static final int activity_picture_to_audio = 0x7f0b0025;
    public static final int activity_record = 0x7f0b0026;
    public static final int activity_record_to_word = 0x7f0b0027;
    public static final int activity_setting = 0x7f0b0028;
    public static final int activity_splash_tencent = 0x7f0b0029;
    /**
     * activity_vip and activity_vip_old are separate layouts with separate IDs. A view found after
     * inflating one is not thereby present in the other.
     */
    public static final int activity_vip = 0x7f0b002a;
    public static final int activity_vip_old = 0x7f0b002b;
    public static final int activity_webview = 0x7f0b002c;
    public static final int activity_word_to_audio = 0x7f0b002d;
    public static final int activity_wxlogin = 0x7f0b002e;
    public static final int dialog_agreement = 0x7f0b0042;
    public static final int fragment_audio_edit = 0x7f0b0043;
    public static final int fragment_files = 0x7f0b0044;
    public static final int fragment_home = 0x7f0b0045;
    public static final int fragment_import_audio_item = 0x7f0b0046;
    public static final int fragment_my = 0x7f0b0047;
    public static final int item_audio_edit = 0x7f0b0048;
    public static final int item_audio_item = 0x7f0b0049;
    public static final int item_audio_trans = 0x7f0b004a;
    public static final int item_custom_dialog = 0x7f0b004b;
    public static final int item_files = 0x7f0b004c;
    public static final int item_header = 0x7f0b004d;
    public static final int item_home = 0x7f0b004e;
    public static final int item_home_files = 0x7f0b004f;
    public static final int item_list_dialog = 0x7f0b0050;
    public static final int item_r_voice = 0x7f0b0051;
    public static final int item_r_voice_type = 0x7f0b0052;
    public static final int item_set_nick_name = 0x7f0b0053;
    public static final int item_vip = 0x7f0b0054;
    public static final int item_vip_list = 0x7f0b0055;
    public static final int layout_audio_trans_item_item = 0x7f0b0056;
    public static final int layout_baidu_trans = 0x7f0b0057;
    public static final int layout_deal_baidu_trans = 0x7f0b0058;
    public static final int layout_deal_file = 0x7f0b0059;
    public static final int layout_file_share_dialog = 0x7f0b005a;
    public static final int layout_files_empty = 0x7f0b005b;
    public static final int layout_home_files_empty = 0x7f0b005c;
    public static final int layout_list_dialog = 0x7f0b005d;
    public static final int layout_loading = 0x7f0b005e;
    public static final int layout_login_dialog = 0x7f0b005f;
    public static final int layout_out_remind = 0x7f0b0060;
    public static final int layout_remind_vip = 0x7f0b0061;
    public static final int layout_save_remind = 0x7f0b0062;
    public static final int layout_switch_anchor = 0x7f0b0063;
    public static final int layout_test_over = 0x7f0b006a;
    public static final int layout_trans_empty = 0x7f0b006b;
    public static final int layout_vip_remind_ad = 0x7f0b006c;
    /**
     * window_translate is 0x7f0b00e0, while layout_vip_remind_ad just above is 0x7f0b006c. Layout
     * IDs are not contiguous, so never walk them by numeric range.
     */
    public static final int window_translate = 0x7f0b00e0;

    private R$layout() {
    }
}
