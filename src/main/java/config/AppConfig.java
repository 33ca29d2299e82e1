package config;

import android.content.Context;

/**
 * The app's constants, keys and remote hosts, and the application context (set in
 * RecordApplication.onCreate). The keys are placeholders: the real ones are not part of the source.
 * The system property {@code recording.server}, read once, points every remote host at one server
 * (the stand-in server in tests and in the start command).
 */
public final class AppConfig {
    public static Context context;

    public static final String PREFS_NAME = "recording_prefs";

    public static String wxAppId = "YOUR_WECHAT_APP_ID";
    /** Baidu AI app: speech recognition and OCR. */
    public static String appId = "YOUR_BAIDU_APP_ID";
    public static String apiKey = "YOUR_BAIDU_API_KEY";
    public static String secretKey = "YOUR_BAIDU_SECRET_KEY";
    public static final String BAIDU_APP_ID = appId;
    public static final String BAIDU_API_KEY = apiKey;
    public static final String BAIDU_SECRET_KEY = secretKey;
    /** Baidu translation app. */
    public static final String APP_ID = "YOUR_FANYI_APP_ID";
    public static final String SECRET_KEY = "YOUR_FANYI_SECRET_KEY";

    public static int sampleRate = 16000;
    public static int channelCount = 1;

    /** Where WeChat and QQ keep the audio files they receive. */
    public static final String WX_AUDIO_DIR = "/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download";
    public static final String QQ_AUDIO_DIR = "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";

    private static final String SERVER = System.getProperty("recording.server", "");
    /** The app's backend and its document pages. */
    public static final String API_URL = host("http://api.example");
    public static final String APP_API_URL = host("http://api.app.example");
    public static final String WX_API_URL = host("https://api.weixin.qq.com");
    public static final String BAIDU_AI_URL = host("https://aip.baidubce.com");
    public static final String TRANSLATE_URL = host("https://api.fanyi.baidu.com");
    public static final String TRANSLATE_TTS_URL = host("https://fanyi-api.baidu.com");

    private static String host(String url) {
        return SERVER.isEmpty() ? url : SERVER;
    }

    private AppConfig() {
    }
}
