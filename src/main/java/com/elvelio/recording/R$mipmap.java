package com.elvelio.recording;

/**
 * Mipmap image IDs (0x7f0d prefix). One ID stands for the density-specific variants, and the
 * platform picks one at load time, so callers must not assume a fixed pixel size. IDs are assigned
 * when resources are compiled and can change when any image is added or removed. If a choice of
 * image must survive an update, store the resource name, not this number.
 */
public final class R$mipmap {
    public static final int abby = 0x7f0d0000;
    public static final int agree_agreement = 0x7f0d0001;
    public static final int aibao = 0x7f0d0002;
    public static final int aicheng = 0x7f0d0003;
    public static final int aida = 0x7f0d0004;
    public static final int aifei = 0x7f0d0005;
    public static final int aijia = 0x7f0d0006;
    public static final int aijing = 0x7f0d0007;
    public static final int aikan = 0x7f0d0008;
    public static final int ailun = 0x7f0d0009;
    public static final int aimei = 0x7f0d000a;
    public static final int aina = 0x7f0d000b;
    public static final int aiqi = 0x7f0d000c;
    public static final int aisuo = 0x7f0d000d;
    public static final int aitong = 0x7f0d000e;
    public static final int aiwei = 0x7f0d000f;
    public static final int aixia = 0x7f0d0010;
    public static final int aiya = 0x7f0d0011;
    public static final int aiyu = 0x7f0d0012;
    public static final int aiyue = 0x7f0d0013;
    public static final int andy = 0x7f0d0014;
    public static final int annie = 0x7f0d0015;
    public static final int arrows_white = 0x7f0d0016;
    public static final int ava = 0x7f0d0017;
    public static final int bg_vip_select = 0x7f0d0018;
    public static final int bg_vip_unselect = 0x7f0d0019;
    public static final int bg_wx_login = 0x7f0d001a;
    public static final int but_ktvip_ts = 0x7f0d001b;
    public static final int ci_qq_login = 0x7f0d001c;
    public static final int ci_wx_login = 0x7f0d001d;
    public static final int cuijie = 0x7f0d001e;
    public static final int dahua = 0x7f0d001f;
    public static final int emily = 0x7f0d0020;
    public static final int eric = 0x7f0d0021;
    public static final int farah = 0x7f0d0022;
    public static final int guijie = 0x7f0d0023;
    public static final int harry = 0x7f0d0024;
    public static final int home_banner = 0x7f0d0025;
    public static final int home_my_top_bg = 0x7f0d0026;
    public static final int hot_remind = 0x7f0d0027;
    public static final int ic_delete = 0x7f0d0028;
    /**
     * ic_launcher and ic_launcher_round are separate images. A reference to one never picks up the
     * other.
     */
    public static final int ic_launcher = 0x7f0d0029;
    public static final int ic_launcher_round = 0x7f0d002a;
    public static final int icon_add_sign = 0x7f0d002b;
    public static final int icon_all_documents = 0x7f0d002c;
    public static final int icon_all_file = 0x7f0d002d;
    public static final int icon_anchor_select = 0x7f0d002e;
    public static final int icon_arrow_right = 0x7f0d002f;
    public static final int icon_back_black = 0x7f0d0030;
    public static final int icon_blank_page = 0x7f0d0031;
    public static final int icon_bottom_file = 0x7f0d0032;
    public static final int icon_bottom_file_press = 0x7f0d0033;
    public static final int icon_bottom_home = 0x7f0d0034;
    public static final int icon_bottom_home_press = 0x7f0d0035;
    public static final int icon_bottom_my = 0x7f0d0036;
    public static final int icon_bottom_my_press = 0x7f0d0037;
    public static final int icon_bslyj = 0x7f0d0038;
    public static final int icon_close_remind = 0x7f0d0039;
    public static final int icon_close_small_remind = 0x7f0d003a;
    public static final int icon_cm = 0x7f0d003b;
    public static final int icon_copy = 0x7f0d003c;
    public static final int icon_default_file = 0x7f0d003d;
    public static final int icon_head_default = 0x7f0d003e;
    public static final int icon_head_default_bg = 0x7f0d003f;
    public static final int icon_language_change = 0x7f0d0040;
    public static final int icon_language_dropdown = 0x7f0d0041;
    public static final int icon_local_older = 0x7f0d0042;
    public static final int icon_lyj = 0x7f0d0043;
    public static final int icon_lyzwz_copy = 0x7f0d0044;
    public static final int icon_lyzwz_share = 0x7f0d0045;
    public static final int icon_other_documents = 0x7f0d0046;
    public static final int icon_play_sound = 0x7f0d0047;
    public static final int icon_qq_documents = 0x7f0d0048;
    public static final int icon_ripple_reference = 0x7f0d0049;
    public static final int icon_select_file = 0x7f0d004a;
    public static final int icon_select_file_press = 0x7f0d004b;
    public static final int icon_setup = 0x7f0d004c;
    public static final int icon_share = 0x7f0d004d;
    public static final int icon_share_audio_file = 0x7f0d004e;
    public static final int icon_share_pdf = 0x7f0d004f;
    public static final int icon_share_txt = 0x7f0d0050;
    public static final int icon_share_word = 0x7f0d0051;
    public static final int icon_small_remind = 0x7f0d0052;
    public static final int icon_speaker = 0x7f0d0053;
    public static final int icon_spzwz = 0x7f0d0054;
    public static final int icon_switch_anchor = 0x7f0d0055;
    public static final int icon_three_points = 0x7f0d0056;
    public static final int icon_tpzwz = 0x7f0d0057;
    public static final int icon_tpzyy = 0x7f0d0058;
    public static final int icon_translate = 0x7f0d0059;
    public static final int icon_up = 0x7f0d005a;
    public static final int icon_vip_remind = 0x7f0d005b;
    public static final int icon_voice_playing = 0x7f0d005c;
    public static final int icon_voice_prepare = 0x7f0d005d;
    public static final int icon_voice_suspend = 0x7f0d005e;
    public static final int icon_vup_logo0 = 0x7f0d005f;
    public static final int icon_vx_documents = 0x7f0d0060;
    public static final int icon_yicj_playyp = 0x7f0d0061;
    public static final int icon_yicj_stopbf = 0x7f0d0062;
    public static final int icon_ypjj = 0x7f0d0063;
    public static final int icon_ypzwz = 0x7f0d0064;
    public static final int icon_yuyan_drop_down = 0x7f0d0065;
    public static final int icon_yyfy = 0x7f0d0066;
    public static final int icon_zh = 0x7f0d0067;
    public static final int icon_zwz = 0x7f0d0068;
    public static final int img_arc_mask = 0x7f0d0069;
    public static final int img_blank_tips = 0x7f0d006a;
    public static final int img_home_wujilu = 0x7f0d006b;
    public static final int img_ktvip_ts = 0x7f0d006c;
    public static final int img_music_files = 0x7f0d006d;
    public static final int jiajia = 0x7f0d006e;
    public static final int jielidou = 0x7f0d006f;
    public static final int kenny = 0x7f0d0070;
    public static final int laomei = 0x7f0d0071;
    public static final int laotie = 0x7f0d0072;
    public static final int lndah = 0x7f0d0073;
    public static final int loading = 0x7f0d0074;
    public static final int luca = 0x7f0d0075;
    public static final int luna = 0x7f0d0076;
    public static final int lyddia = 0x7f0d0077;
    public static final int maoxiaomei = 0x7f0d0078;
    public static final int mashu = 0x7f0d0079;
    /**
     * my_about through my_vip also exist in R$id with other values, for example 0x7f0801f1 there
     * against 0x7f0d007a here. Only these IDs are valid for setImageResource.
     */
    public static final int my_about = 0x7f0d007a;
    public static final int my_help = 0x7f0d007b;
    public static final int my_service = 0x7f0d007c;
    public static final int my_setting = 0x7f0d007d;
    public static final int my_vip = 0x7f0d007e;
    public static final int ninger = 0x7f0d007f;
    public static final int not_agree_agreement = 0x7f0d0080;
    public static final int olivia = 0x7f0d0081;
    public static final int qiaowei = 0x7f0d0082;
    public static final int qingqing = 0x7f0d0083;
    public static final int record_to_word = 0x7f0d0084;
    public static final int rosa = 0x7f0d0085;
    public static final int ruiling = 0x7f0d0086;
    public static final int ruoxi = 0x7f0d0087;
    public static final int shanshan = 0x7f0d0088;
    public static final int sicheng = 0x7f0d0089;
    public static final int sijia = 0x7f0d008a;
    public static final int sijing = 0x7f0d008b;
    public static final int siqi = 0x7f0d008c;
    public static final int sitong = 0x7f0d008d;
    public static final int siyue = 0x7f0d008e;
    public static final int splash = 0x7f0d008f;
    public static final int stanley = 0x7f0d0090;
    public static final int stella = 0x7f0d0091;
    public static final int taozi = 0x7f0d0092;
    public static final int tien = 0x7f0d0093;
    public static final int vip_activitys_wondow_bottom = 0x7f0d0094;
    public static final int vip_bg = 0x7f0d0095;
    public static final int vip_content_bg = 0x7f0d0096;
    public static final int vip_des_1 = 0x7f0d0097;
    public static final int vip_des_2 = 0x7f0d0098;
    public static final int vip_logo = 0x7f0d0099;
    public static final int voice_select = 0x7f0d009a;
    public static final int voice_unselect = 0x7f0d009b;
    public static final int wendy = 0x7f0d009c;
    public static final int wiliam = 0x7f0d009d;
    public static final int word_to_audio = 0x7f0d009e;
    public static final int xiaobei = 0x7f0d009f;
    public static final int xiaogang = 0x7f0d00a0;
    public static final int xiaomei = 0x7f0d00a1;
    public static final int xiaoxian = 0x7f0d00a2;
    public static final int xiaoyun = 0x7f0d00a3;
    public static final int xiaoze = 0x7f0d00a4;
    public static final int yaqun = 0x7f0d00a5;
    public static final int yina = 0x7f0d00a6;
    public static final int yueer = 0x7f0d00a7;
    public static final int zhiqing = 0x7f0d00a8;
    public static final int zhitian = 0x7f0d00a9;
    public static final int zhixiang = 0x7f0d00aa;
    public static final int zhiye = 0x7f0d00ab;

    private R$mipmap() {
    }
}
