package app.audio.edit;

import androidx.lifecycle.MutableLiveData;

import com.elvelio.recording.fragment.HomeFragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import text.StringUtils;
import config.AppConfig;

/**
 * Runs off the main thread and posts only the token string from the JSON response, or null when
 * the request fails.
 */
public class AccessTokenTask implements Runnable {
  public final String apiKey;
  public final String secretKey;
  public final MutableLiveData<String> tokenResult;

  public AccessTokenTask(HomeFragment fragment, String apiKey, String secretKey, MutableLiveData<String> tokenResult) {
    this.apiKey = apiKey;
    this.secretKey = secretKey;
    this.tokenResult = tokenResult;
  }

  @Override
  public void run() {
    // 获取token地址
    String tokenHost = AppConfig.BAIDU_AI_URL + "/oauth/2.0/token?";
    // Credentials go in the query string of a GET request using the client_credentials grant.
    String getAccessTokenUrl = StringUtils.newBuilder(tokenHost, "grant_type=client_credentials&client_id=")
      .append(apiKey)
      .append("&client_secret=")
      .append(secretKey)
      .toString();
    String result = "";
    BufferedReader in;
    HttpURLConnection connection = null;
    try {
      URL realUrl = new URL(getAccessTokenUrl);
      // 打开和URL之间的连接
      connection = (HttpURLConnection) realUrl.openConnection();
      connection.setRequestMethod("GET");
      connection.connect();
      // 获取所有响应头字段
      Map<String, List<String>> map = connection.getHeaderFields();
      // 遍历所有的响应头字段
      for (String key : map.keySet()) {
        System.err.println(key + "--->" + map.get(key));
      }
      // 定义 BufferedReader输入流来读取URL的响应
      in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
      String line;
      // Lines are joined without separators, which leaves the JSON content unchanged.
      while ((line = in.readLine()) != null) {
        result += line;
      }
      in.close();
      JSONObject jsonObject = new JSONObject(result);
      // getString throws if the key is absent; the catch below then posts null, and the OCR
      // request made with it fails, which hides the loading dialog with a toast.
      String access_token = jsonObject.getString("access_token");
      tokenResult.postValue(access_token);
    } catch (Exception e) {
      tokenResult.postValue(null);
    } finally {
      // The connection is released whether the request succeeded or threw.
      if (connection != null) {
        connection.disconnect();
      }
    }
  }
}
