/*
 * Runs off the main thread. It reads the picked image, Base64-encodes it and sends it as a
 * URL-encoded form field, with the access token, to the OCR endpoint. It then posts the recognised
 * lines joined into one string.
 */
package app.audio.edit;

import androidx.lifecycle.MutableLiveData;

import com.elvelio.recording.bean.OcrResultBean;
import com.elvelio.recording.fragment.HomeFragment;

import java.net.URLEncoder;

import codec.Base64Util;
import com.google.gson.Gson;
import storage.FileUtils;
import util.HttpUtil;
import config.AppConfig;

public class OcrRequestTask implements Runnable {
  public final String imagePath;
  public final String accessToken;
  public final MutableLiveData<String> result;

  public OcrRequestTask(HomeFragment fragment, String imagePath, String accessToken, MutableLiveData<String> result) {
    this.imagePath = imagePath;
    this.accessToken = accessToken;
    this.result = result;
  }

  @Override
  public void run() {
    try {
      byte[] imgData = FileUtils.readFileBytes(imagePath);
      String imgStr = Base64Util.encode(imgData);
      // The Base64 text is URL-encoded because characters such as + and / would otherwise be
      // altered in a form body.
      String params = "image=" + URLEncoder.encode(imgStr, "UTF-8");
      String resultStr = HttpUtil.post(AppConfig.BAIDU_AI_URL + "/rest/2.0/ocr/v1/accurate_basic", accessToken, params);
      StringBuffer stringBuilder = new StringBuffer();
      Gson gsonUtil = new Gson();
      OcrResultBean resultBean = gsonUtil.fromJson(resultStr, OcrResultBean.class);
      for (OcrResultBean.WordsResult wordsResult : resultBean.getWordsResult()) {
        // Each word block ends with a newline, so blocks "Hello" and "World" give
        // "Hello\nWorld\n".
        stringBuilder.append(wordsResult.getWords()).append("\n");
      }
      // When any step throws (an error reply has no words_result), an empty text is posted, so
      // the observer still hides the loading dialog and says nothing was recognised.
      result.postValue(stringBuilder.toString());
    } catch (Exception e) {
      e.printStackTrace();
      result.postValue("");
    }
  }
}
