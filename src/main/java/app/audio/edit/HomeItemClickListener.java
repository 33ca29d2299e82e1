/*
 * Routes taps on the home feature grid by item position. Most positions open an activity directly.
 * Position 2 first asks for recording and storage permissions, then lets the user pick one video
 * from the gallery. Positions 4 and 5 store the position in the fragment before opening the image
 * picker, and OcrTextObserver later reads that stored value to choose the result screen's title.
 * Positions outside 0 to 6 do nothing.
 */
package app.audio.edit;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.activity.AudioEditActivity;
import com.elvelio.recording.activity.AudioTransActivity;
import com.elvelio.recording.activity.ImportAudioActivity;
import com.elvelio.recording.activity.RecordActivity;
import com.elvelio.recording.activity.VideoToWordActivity;
import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.fragment.HomeFragment;
import com.elvelio.recording.utils.GlideImageEngine;

import permission.PermissionUtils;
import toast.ToastUtils;
import permission.PermissionCallback;

import java.util.List;

public class HomeItemClickListener implements OnItemClickListener {
  public final HomeFragment fragment;

  public HomeItemClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    switch (position) {
      case 0:
        // Unlike the other cases, this starts the activity from the tapped view's context rather
        // than from the fragment.
        view.getContext().startActivity(new Intent(view.getContext(), ImportAudioActivity.class));
        return;
      case 1:
        fragment.startActivity(new Intent(fragment.getContext(), AudioTransActivity.class));
        return;
      case 2:
        // The picker opens only from onGranted. If a permission is refused, onDenied shows a toast
        // and no screen opens.
        PermissionUtils.requestPermissions(fragment.getActivity(), new PermissionCallback() {
          @Override
          public void onGranted() {
            PictureSelector.create(fragment.getActivity())
              .openGallery(PictureMimeType.ofVideo())
              .selectionMode(PictureConfig.SINGLE)
              .maxSelectNum(1)
              .imageEngine(GlideImageEngine.getInstance())
              .isCompress(true)
              .isPreviewImage(true)
              .isCamera(false)
              .forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                  // Below API 29 the media's path is used. From 29 on, the Android Q path is
                  // preferred, with the real path as the fallback when it is null. Only the first
                  // item is read, since maxSelectNum is 1.
                  String videoPath = Build.VERSION.SDK_INT < 29 ? result.get(0).getPath() : (result.get(0).getAndroidQToPath() == null ? result.get(0).getRealPath() : result.get(0).getAndroidQToPath());
                  Intent intent = new Intent(fragment.getContext(), VideoToWordActivity.class);
                  intent.putExtra("videoPath", videoPath);
                  fragment.startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
              });
          }

          @Override
          public void onDenied() {
            ToastUtils.show("视频转文字需要麦克风权限和存储权限");
          }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        return;
      case 3:
        fragment.startActivity(new Intent(fragment.getContext(), RecordActivity.class));
        return;
      case 4:
        //图片转文字
        if (!RecordApplication.instance.isLoggedIn()) {
          // Image OCR needs a logged-in user who is also a VIP. A guest is sent to the login
          // screen, a non-VIP user to the VIP screen, and the picker opens only when both checks
          // pass.
          fragment.startActivity(new Intent(fragment.getContext(), WXLoginActivity.class));
          return;
        }
        if (!RecordApplication.instance.isVipUser()) {
          fragment.startActivity(new Intent(fragment.getContext(), VipOldActivity.class));
          return;
        }
        fragment.position = 4;
        HomeFragment.openImagePicker(fragment);

        return;
      case 5:
        //图转音
        fragment.position = 5;
        // Position 5 skips the login and VIP checks. OcrTextObserver shows the first title only
        // when the stored position is 4.
        HomeFragment.openImagePicker(fragment);
        return;
      case 6:
        //音频剪辑
        fragment.startActivity(new Intent(fragment.getContext(), AudioEditActivity.class));
        return;
      default:
        return;
    }
  }
}
