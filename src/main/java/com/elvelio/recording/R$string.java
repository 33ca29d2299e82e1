package com.elvelio.recording;

/**
 * String resource IDs (0x7f10 prefix). getString resolves them to the text for the current locale,
 * so the same ID can yield different text on different devices.
 */
public final class R$string {
    public static final int agin_get_verify_code = 0x7f10001b;
    public static final int all_audio = 0x7f10001c;
    public static final int all_audio_tips = 0x7f10001d;
    public static final int all_files = 0x7f10001e;
    public static final int app_name = 0x7f100020;
    public static final int audio_cut = 0x7f100022;
    public static final int audio_edit = 0x7f100023;
    public static final int audio_merge = 0x7f100024;
    public static final int audio_merge_commit = 0x7f100025;
    public static final int audio_to_word = 0x7f100026;
    public static final int cancel = 0x7f10002d;
    public static final int check_select = 0x7f100031;
    public static final int commit_trans = 0x7f100034;
    public static final int contact_service = 0x7f100035;
    /**
     * Same name as R$id.copy (0x7f0800cf), but only this ID is valid for getString or setText.
     */
    public static final int copy = 0x7f100036;
    public static final int cut_tips = 0x7f100037;
    public static final int deal_file = 0x7f100038;
    public static final int errcode_fail = 0x7f100039;
    public static final int fm_flies = 0x7f10003e;
    public static final int fm_home = 0x7f10003f;
    public static final int fm_my = 0x7f100040;
    public static final int get_code = 0x7f100041;
    public static final int get_verify_code = 0x7f100042;
    public static final int go_to_cut = 0x7f100043;
    public static final int hide_et_msg = 0x7f100046;
    public static final int hide_search_by_name = 0x7f100047;
    public static final int i_knew = 0x7f100048;
    public static final int input_code = 0x7f10004a;
    public static final int input_phone = 0x7f10004b;
    public static final int input_verify_code = 0x7f10004c;
    public static final int is_logout = 0x7f10004d;
    public static final int login = 0x7f10004f;
    public static final int login_by_qq = 0x7f100050;
    public static final int login_by_wx = 0x7f100051;
    public static final int login_register = 0x7f100052;
    public static final int nick_name = 0x7f10008a;
    public static final int not_agree_agreement = 0x7f10008b;
    public static final int pay_now2 = 0x7f100091;
    public static final int phone_pattern_hint = 0x7f100092;
    public static final int re_record = 0x7f1000d4;
    public static final int recent_used = 0x7f1000d5;
    public static final int record_to_word = 0x7f1000d6;
    public static final int record_to_word_tips = 0x7f1000d7;
    public static final int record_to_word_tips1 = 0x7f1000d8;
    public static final int rename = 0x7f1000d9;
    public static final int save = 0x7f1000da;
    public static final int save_audio = 0x7f1000db;
    public static final int setting = 0x7f1000dd;
    public static final int share = 0x7f1000df;
    public static final int share_file = 0x7f1000e0;
    public static final int text_count = 0x7f1000e3;
    public static final int time_0 = 0x7f1000e4;
    public static final int to_setting = 0x7f1000e5;
    public static final int trans_word = 0x7f1000e6;
    public static final int try_50 = 0x7f1000e7;
    public static final int try_all = 0x7f1000e8;
    public static final int tryuse = 0x7f1000e9;
    public static final int verify_code_countdown = 0x7f100122;
    public static final int word_to_audio = 0x7f100123;
    public static final int yes = 0x7f100124;

    private R$string() {
    }
}
