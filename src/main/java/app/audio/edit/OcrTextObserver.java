/*
 * Ends the image-to-text flow on the main thread. It hides the loading dialog, then either shows a
 * toast for empty or null text, or opens PictureToAudioActivity with the text and a title.
 */
package app.audio.edit;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.elvelio.recording.activity.PictureToAudioActivity;
import com.elvelio.recording.fragment.HomeFragment;

import toast.ToastUtils;

public class OcrTextObserver implements Observer<String> {
  public final HomeFragment fragment;

  public OcrTextObserver(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(String ocrText) {
    fragment.loadingDialog.hide();
    if (TextUtils.isEmpty(ocrText)) {
      ToastUtils.show("未识别到文字，请重试");
      return;
    }
    Intent intent = new Intent(fragment.getContext(), PictureToAudioActivity.class);
    intent.putExtra("ocr", ocrText);
    // A stored position of 4 selects the first title, and any other value selects the second.
    intent.putExtra("title", fragment.position == 4 ? "图片转文字" : "图片转语音");
    fragment.startActivity(intent);
  }
}
