/*
 * Lists translation languages, each with a short code and a Chinese display label, plus two fixed
 * subsets, asr and tts. Lookups compare a code exactly against one subset by a linear scan.
 * getLanguage picks either the Chinese label or the constant name from the device's default
 * locale.
 */
package translation;

import java.util.Locale;

public enum Language {
    Chinese("zh", "中文"), English("en", "英语"),
    Cantonese("yue", "粤语"), Japanese("jp", "日语"),
    Korean("kor", "韩语"), French("fra", "法语"), Spanish("spa", "西班牙语"),
    Thai("th", "泰语"), Arabic("ara", "阿拉伯语"), Russian("ru", "俄语"),
    Portuguese("pt", "葡萄牙语"), German("de", "德语"), Italian("it", "意大利语"),
    Greek("el", "希腊语"), Dutch("nl", "荷兰语"), Polish("pl", "波兰语"),
    Bulgarian("bul", "保加利亚语"), Estonian("est", "爱沙尼亚语"), Danish("dan", "丹麦语"),
    Finnish("fin", "芬兰语"), Czech("cs", "捷克语"), Romanian("rom", "罗马尼亚语"),
    Slovene("slo", "斯洛文尼亚语"), Swedish("swe", "瑞典语"), Hungarian("hu", "匈牙利语"),
    Vietnamese("vie", "越南语"), TraditionalChinese("cht", "繁体中文"), ClassicalChinese("wyw", "文言文");

    private final String abbreviation;
    private final String label;

    Language(String abbreviation, String label) {
        this.abbreviation = abbreviation;
        this.label = label;
    }

    /**
     * Only four languages are in the asr subset. The getters return these arrays themselves, so a
     * caller that writes into one changes later lookups.
     */
    private static Language[] asrLanguages = new Language[]{Chinese, English, Cantonese, Japanese};
    private static Language[] ttsLanguages = new Language[]{
            Chinese, English, Cantonese, Japanese, Korean, Arabic, Thai, French, Portuguese, Russian, German, Spanish};

    public static Language[] getAsrAvailableLanguages() {
        return asrLanguages;
    }

    public static Language[] getTtsAvailableLanguages() {
        return ttsLanguages;
    }

    /**
     * Matching is exact and case-sensitive, so "ZH" or "zh-CN" returns false, and a null argument
     * also returns false.
     */
    public static boolean isAsrAvailable(String language) {
        for (Language lang : asrLanguages) {
            if (lang.abbreviation.equals(language)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTtsAvailable(String language) {
        for (Language lang : ttsLanguages) {
            if (lang.abbreviation.equals(language)) {
                return true;
            }
        }
        return false;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getLanguage() {
        // Only the language part of the locale is compared with that of Locale.CHINA, "zh", so
        // zh-TW also gets the Chinese label; other locales get the enum name, such as
        // "TraditionalChinese".
        if (Locale.CHINA.getLanguage().equals(Locale.getDefault().getLanguage())) {
            return label;
        }
        return name();
    }

    public boolean isAsrAvailable() {
        // The instance checks go through the same code lookup as the static forms, so both give
        // the same answer for this constant's code.
        return isAsrAvailable(abbreviation);
    }

    public boolean isTtsAvailable() {
        return isTtsAvailable(abbreviation);
    }
}
