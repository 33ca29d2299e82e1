/*
 * Receives the access token posted by AccessTokenTask, starts OcrRequestTask on a new thread with
 * that token and the picked image path, and passes the recognised text to OcrTextObserver through
 * a fresh LiveData tied to the fragment's lifecycle.
 */
package app.audio.edit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elvelio.recording.fragment.HomeFragment;

public class AccessTokenObserver implements Observer<String> {
  public final HomeFragment fragment;
  public final String imagePath;

  public AccessTokenObserver(HomeFragment fragment, String imagePath) {
    this.fragment = fragment;
    this.imagePath = imagePath;
  }

  @Override
  public void onChanged(String accessToken) {
    // Run OCR on the picked image with the fetched token
    MutableLiveData<String> ocrResult = new MutableLiveData<>();
    new Thread(new OcrRequestTask(fragment, imagePath, accessToken, ocrResult)).start();
    ocrResult.observe(fragment, new OcrTextObserver(fragment));
  }
}
