package translator;

import app.speech.BaiduRecognizer;
import app.speech.BaseRecognizer;
import app.speech.RecognizerConfig;

import audio.AudioTransResultListener;

import com.elvelio.recording.activity.AudioTransActivity;

import config.AppConfig;

/**
 * Starts the speech-translation sessions of AudioTransActivity. The recognizer is made by the
 * first start; results go to the listener set here.
 */
public class AudioTransPresenter {
    private final AudioTransActivity activity;
    private final RecognizeConfig config;
    private AudioTransResultListener listener;
    public BaseRecognizer recognizer;

    public AudioTransPresenter(AudioTransActivity activity, RecognizeConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public void setRecognizeListener(AudioTransResultListener listener) {
        this.listener = listener;
    }

    /**
     * Listens in fromLang and translates into toLang (Language abbreviations) until
     * recognizer.stop(). The Baidu translation app signs the session and speaks each translation.
     */
    public void start(String fromLang, String toLang) {
        if (recognizer == null) {
            RecognizerConfig recognizerConfig = new RecognizerConfig();
            recognizerConfig.appId = AppConfig.APP_ID;
            recognizerConfig.secretKey = AppConfig.SECRET_KEY;
            recognizerConfig.partialEnabled = config.partialEnabled;
            recognizerConfig.ttsEnabled = true;
            recognizer = new BaiduRecognizer(activity);
            recognizer.config = recognizerConfig;
            recognizer.setCallback(listener);
        }
        recognizer.start(fromLang, toLang);
    }
}
