/*
 * Settings read by recognizers: signing credentials plus partial-result and TTS switches.
 */
package app.speech;

/**
 *属性配置类
 */
public class RecognizerConfig {
    public String appId;
    public String secretKey;
    public boolean partialEnabled;
    public boolean ttsEnabled;

}
