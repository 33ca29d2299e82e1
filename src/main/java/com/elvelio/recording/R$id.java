package com.elvelio.recording;

/**
 * View IDs for findViewById within inflated layouts. A static final int with a constant
 * initializer is inlined by javac into every class that reads it. A value changed here therefore
 * reaches callers only after they are recompiled. The same inlining lets these fields serve as
 * switch case labels. An ID that no view in the searched hierarchy declares makes findViewById
 * return null. An ID declared by several views returns the first match.
 */
public final class R$id {
    /**
     * This is a different ID from ivAvatar (0x7f080163). A layout that declares only one of the
     * two can be searched only by that one.
     */
    public static final int MyFragment_iv_avatar = 0x7f08000e;
    public static final int allAudio = 0x7f08005a;
    public static final int appBar = 0x7f080061;
    public static final int back = 0x7f080069;
    public static final int btPayVip = 0x7f08007b;
    public static final int btnCancel = 0x7f08007d;
    public static final int btnCommit = 0x7f08007f;
    public static final int btnCut = 0x7f080080;
    public static final int btnGo = 0x7f080081;
    public static final int btnKnow = 0x7f080082;
    public static final int btnLogin = 0x7f080083;
    public static final int btnOutLogin = 0x7f080085;
    public static final int btnReRecord = 0x7f080086;
    public static final int btnSave = 0x7f080087;
    public static final int btnTrans = 0x7f080088;
    public static final int btnTry = 0x7f080089;
    public static final int btnTryDone = 0x7f08008a;
    public static final int btnVip = 0x7f08008b;
    public static final int butSwitch = 0x7f08008f;
    public static final int butSynthesis = 0x7f080090;
    public static final int chNum = 0x7f0800a0;
    public static final int checkAgree = 0x7f0800a4;
    /**
     * checkBox and checkbox differ only in case, yet they are separate IDs (0x7f0800a5 and
     * 0x7f0800a6). Using the wrong one finds another view or none.
     */
    public static final int checkBox = 0x7f0800a5;
    public static final int checkbox = 0x7f0800a6;
    public static final int clBottom = 0x7f0800b0;
    public static final int clControl = 0x7f0800b1;
    public static final int clCut = 0x7f0800b2;
    public static final int clDeal = 0x7f0800b3;
    public static final int clEdit = 0x7f0800b4;
    public static final int clFromAndTo = 0x7f0800b5;
    public static final int clItem = 0x7f0800b6;
    public static final int clPlay = 0x7f0800b7;
    public static final int clRoot = 0x7f0800b8;
    public static final int clSelectVip = 0x7f0800b9;
    public static final int clSound = 0x7f0800ba;
    public static final int clTitle = 0x7f0800bb;
    public static final int close = 0x7f0800c0;
    /**
     * This view ID shares its name with R$string.copy (0x7f100036). Passing this one to getString
     * or setText fails at run time, because no string has this ID.
     */
    public static final int copy = 0x7f0800cf;
    public static final int ctlMain = 0x7f0800d2;
    public static final int dialog_view = 0x7f0800e6;
    public static final int duration = 0x7f0800f7;
    public static final int etInfo = 0x7f080103;
    public static final int etName = 0x7f080104;
    public static final int etSearch = 0x7f080105;
    public static final int fAvatar = 0x7f080109;
    public static final int fillRipple = 0x7f08010e;
    public static final int flAd = 0x7f08011d;
    /**
     * flCoperation (0x7f08011e) and fl_coperation (0x7f080121) are two distinct IDs, not spellings
     * of one.
     */
    public static final int flCoperation = 0x7f08011e;
    public static final int flMain = 0x7f08011f;
    public static final int flWv = 0x7f080120;
    public static final int fl_coperation = 0x7f080121;
    public static final int fl_gsgw = 0x7f080122;
    public static final int fl_gzh = 0x7f080123;
    public static final int goto_QQ = 0x7f08012e;
    public static final int goto_phone = 0x7f08012f;
    public static final int hLine = 0x7f080136;
    public static final int input_et_code = 0x7f080154;
    public static final int input_et_phone = 0x7f080155;
    public static final int input_iv_del = 0x7f080156;
    public static final int input_tv_get_verify_code = 0x7f080157;
    public static final int item1 = 0x7f08015b;
    public static final int item2 = 0x7f08015c;
    public static final int iv = 0x7f080160;
    public static final int ivAll = 0x7f080161;
    public static final int ivAvatar = 0x7f080163;
    public static final int ivBack = 0x7f080164;
    public static final int ivBanner = 0x7f080165;
    public static final int ivCloseRemind = 0x7f080166;
    public static final int ivCloseSmall = 0x7f080167;
    public static final int ivEdit = 0x7f080168;
    public static final int ivEdit1 = 0x7f080169;
    public static final int ivImg = 0x7f08016c;
    public static final int ivImgBg = 0x7f08016d;
    public static final int ivImport = 0x7f08016e;
    public static final int ivLoginByQQ = 0x7f08016f;
    public static final int ivLoginByWx = 0x7f080170;
    public static final int ivMain = 0x7f080171;
    public static final int ivOther = 0x7f080172;
    public static final int ivPlay = 0x7f080174;
    public static final int ivPlay1 = 0x7f080175;
    public static final int ivQQ = 0x7f080176;
    public static final int ivRecor = 0x7f080177;
    public static final int ivRecordToWord = 0x7f080178;
    public static final int ivRound = 0x7f080179;
    public static final int ivSetting = 0x7f08017a;
    public static final int ivStartZwz = 0x7f08017b;
    public static final int ivTips = 0x7f08017c;
    public static final int ivType = 0x7f08017d;
    public static final int ivWx = 0x7f08017e;
    public static final int iv_loading = 0x7f080182;
    public static final int iv_vip_logo = 0x7f080188;
    public static final int jingle = 0x7f080189;
    public static final int llAllFile = 0x7f08019b;
    public static final int llBottom = 0x7f08019c;
    public static final int llFrom = 0x7f08019d;
    public static final int llFromDone = 0x7f08019e;
    public static final int llSmallVoice = 0x7f08019f;
    public static final int llTo = 0x7f0801a0;
    public static final int llToDone = 0x7f0801a1;
    public static final int llVipRemind = 0x7f0801a2;
    public static final int llWavesfv = 0x7f0801a3;
    public static final int ll_bottom_lg = 0x7f0801a4;
    public static final int logoView = 0x7f0801ae;
    public static final int mWvRecording = 0x7f0801b0;
    public static final int mobileLogin = 0x7f0801cf;
    public static final int musicBar = 0x7f0801ef;
    /**
     * my_about through my_vip share names with R$mipmap entries, for example 0x7f0801f1 here
     * against 0x7f0d007a there. Use these IDs to find views and the R$mipmap ones to set images.
     */
    public static final int my_about = 0x7f0801f1;
    public static final int my_help = 0x7f0801f2;
    public static final int my_service = 0x7f0801f3;
    public static final int my_setting = 0x7f0801f4;
    public static final int my_vip = 0x7f0801f5;
    public static final int oldMoney = 0x7f080209;
    public static final int oneshot_image = 0x7f08020d;
    public static final int output = 0x7f08020f;
    public static final int progressBar = 0x7f08022f;
    public static final int remindVip = 0x7f080235;
    public static final int rl = 0x7f08023b;
    public static final int rlToLogin = 0x7f08023e;
    public static final int rl_version = 0x7f08023f;
    public static final int rootView = 0x7f080240;
    public static final int rvAllFiles = 0x7f080246;
    public static final int rvItem = 0x7f080247;
    public static final int rvItem1 = 0x7f080248;
    public static final int rvItemVip = 0x7f080249;
    public static final int sbIntonationSize = 0x7f08024e;
    public static final int sbPosition = 0x7f08024f;
    public static final int sbPosition1 = 0x7f080250;
    public static final int sbSpeechSize = 0x7f080251;
    public static final int sbTextSize = 0x7f080252;
    public static final int scroll = 0x7f080256;
    public static final int scrollView = 0x7f080259;
    public static final int splash_container = 0x7f08027a;
    public static final int splash_main = 0x7f08027b;
    public static final int stFN = 0x7f080285;
    public static final int stLayout = 0x7f080286;
    public static final int state_tv = 0x7f08028f;
    public static final int strokeRipple = 0x7f080295;
    public static final int to_score = 0x7f0802c6;
    public static final int toolbar = 0x7f0802c8;
    public static final int translate_text = 0x7f0802d5;
    public static final int tvAllFiles = 0x7f0802e3;
    public static final int tvBgmusic = 0x7f0802e4;
    /**
     * tvCancel and tv_cancel are different IDs (0x7f0802e6 and 0x7f080327). The same holds for
     * tvDes/tv_des, tvName/tv_name and tvSub/tv_sub, so each lookup must match the name the layout
     * declares.
     */
    public static final int tvCancel = 0x7f0802e6;
    public static final int tvCheck = 0x7f0802e7;
    public static final int tvContent = 0x7f0802e8;
    public static final int tvCopy = 0x7f0802e9;
    public static final int tvDeal = 0x7f0802ea;
    public static final int tvDefault = 0x7f0802eb;
    public static final int tvDefault0 = 0x7f0802ec;
    public static final int tvDel = 0x7f0802ed;
    public static final int tvDes = 0x7f0802ee;
    public static final int tvDuration = 0x7f0802ef;
    public static final int tvEnd = 0x7f0802f0;
    public static final int tvEndCut = 0x7f0802f1;
    public static final int tvEndTime = 0x7f0802f2;
    public static final int tvEndTime0 = 0x7f0802f3;
    public static final int tvFast = 0x7f0802f4;
    public static final int tvFrom = 0x7f0802f5;
    public static final int tvFromMsg = 0x7f0802f6;
    public static final int tvFromMsg1 = 0x7f0802f7;
    public static final int tvFromTitle = 0x7f0802f8;
    public static final int tvFullScreen = 0x7f0802f9;
    public static final int tvHigh = 0x7f0802fa;
    public static final int tvImportDoc = 0x7f0802fb;
    public static final int tvIndex = 0x7f0802fc;
    public static final int tvInfo = 0x7f0802fd;
    public static final int tvIntonation = 0x7f0802fe;
    public static final int tvLanguage = 0x7f0802ff;
    public static final int tvLow = 0x7f080300;
    public static final int tvMoney = 0x7f080301;
    public static final int tvName = 0x7f080302;
    public static final int tvNumb = 0x7f080303;
    public static final int tvRemindContent = 0x7f080304;
    public static final int tvSetting = 0x7f080305;
    public static final int tvShare = 0x7f080306;
    public static final int tvSign = 0x7f080307;
    public static final int tvSize = 0x7f080308;
    public static final int tvSlow = 0x7f080309;
    public static final int tvSpeech = 0x7f08030a;
    public static final int tvStart = 0x7f08030b;
    public static final int tvStartCut = 0x7f08030c;
    public static final int tvStartTime = 0x7f08030d;
    public static final int tvStartTime0 = 0x7f08030e;
    public static final int tvSub = 0x7f08030f;
    public static final int tvSubDes = 0x7f080310;
    public static final int tvSwitchAnchor = 0x7f080311;
    public static final int tvTime = 0x7f080312;
    public static final int tvTitle = 0x7f080313;
    public static final int tvTo = 0x7f080314;
    public static final int tvToMsg = 0x7f080315;
    public static final int tvToMsg1 = 0x7f080316;
    public static final int tvToTitle = 0x7f080317;
    public static final int tvTrans = 0x7f080318;
    public static final int tvType = 0x7f080319;
    public static final int tvTypeName = 0x7f08031a;
    public static final int tvXy = 0x7f08031b;
    public static final int tv_QQ = 0x7f08031d;
    public static final int tv_agreement = 0x7f080320;
    public static final int tv_cache_size = 0x7f080326;
    public static final int tv_cancel = 0x7f080327;
    public static final int tv_clear = 0x7f080328;
    public static final int tv_des = 0x7f08032b;
    public static final int tv_exit = 0x7f08032e;
    public static final int tv_head = 0x7f080332;
    public static final int tv_header = 0x7f080333;
    public static final int tv_loading_tx = 0x7f080335;
    public static final int tv_name = 0x7f08033b;
    public static final int tv_privacy = 0x7f08033e;
    public static final int tv_sub = 0x7f080342;
    public static final int tv_version = 0x7f080344;
    public static final int vLine = 0x7f08034f;
    public static final int viewBottom = 0x7f080355;
    public static final int viewEnd = 0x7f080357;
    public static final int viewLine = 0x7f080358;
    public static final int viewLine1 = 0x7f080359;
    public static final int viewLine2 = 0x7f08035a;
    public static final int viewLine3 = 0x7f08035b;
    public static final int viewMiddle = 0x7f08035c;
    public static final int viewPager = 0x7f08035d;
    public static final int viewStart = 0x7f08035e;
    public static final int viewTop = 0x7f08035f;
    public static final int vipRy = 0x7f080369;
    public static final int vip_open = 0x7f08036a;
    public static final int vipbg = 0x7f08036b;
    public static final int wavesfv = 0x7f08036e;
    public static final int webView = 0x7f08036f;
    public static final int wxLogin = 0x7f08037a;
    public static final int xieyi = 0x7f08037d;
    public static final int yinsi = 0x7f08037e;

    private R$id() {
    }
}
