/*
 * Starts the image-to-text chain once a picture is chosen. The loading dialog is shown, an
 * AccessTokenTask fetches a token on a new thread, and AccessTokenObserver continues with OCR when
 * the token is posted.
 */
package app.audio.edit;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.elvelio.recording.fragment.HomeFragment;

import java.util.List;

import config.AppConfig;

public class PictureResultCallback implements OnResultCallbackListener<LocalMedia> {
  public final HomeFragment fragment;

  public PictureResultCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(List<LocalMedia> result) {
    String videoPath = Build.VERSION.SDK_INT < 29 ? result.get(0).getPath() : (result.get(0).getAndroidQToPath() == null ? result.get(0).getRealPath() : result.get(0).getAndroidQToPath());
    fragment.loadingDialog.show();
    String clientId = AppConfig.apiKey;
    String clientSecret = AppConfig.secretKey;
    MutableLiveData<String> tokenResult = new MutableLiveData<>();
    new Thread(new AccessTokenTask(fragment, clientId, clientSecret, tokenResult)).start();
    // Registering after the thread starts still works, because LiveData keeps the posted value and
    // delivers it while the fragment's lifecycle is active.
    tokenResult.observe(fragment, new AccessTokenObserver(fragment, videoPath));
  }

  @Override
  public void onCancel() {

  }
}
