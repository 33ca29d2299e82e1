/*
 * Handles the per-row action button in the recent-files list by showing a three-entry list dialog
 * and acting on the chosen index: 0 shares, 1 renames and 2 deletes. Rename and delete both go
 * through ScriptDao. The script list it returns replaces the fragment's recentFiles and is pushed
 * to recentFilesAdapter, so the shown list is rebuilt from the database rather than edited in
 * place.
 */
package app.audio.edit;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.bean.ItemHomeFiles;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.FragmentHomeBinding;
import com.elvelio.recording.fragment.HomeFragment;
import com.elvelio.recording.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.audio.DialogHelper;
import text.StringUtils;
import db.ScriptDao;

public class ItemChildClickListener implements OnItemChildClickListener {
  public final HomeFragment fragment;

  public ItemChildClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull final View view, int position) {
    List<String> strings = Arrays.asList("分享", "重命名", "删除");
    DialogHelper.showListDialog(fragment.getContext(), strings, new DialogHelper.IndexCallback() {
      @Override
      public void onItemSelected(int index) {
        switch (index) {
          case 2:
            final long id = ((ItemHomeFiles) adapter.getData().get(position)).getId();
            fragment.recentFiles.clear();
            ArrayList<ScriptBean> scriptBeans = (ArrayList<ScriptBean>) ScriptDao.delete(fragment.getContext(), id);
            for (ScriptBean scriptBean : scriptBeans) {
              // Each returned ScriptBean becomes a row holding its title, formatted time,
              // duration, text count, the constant 1 and its id.
              fragment.recentFiles.add(new ItemHomeFiles(scriptBean.getTitle(), TimeFormatUtils.formatTimestamp(scriptBean.getTime()), scriptBean.getDuration(), scriptBean.getTextCount(), 1, scriptBean.getId()));
            }
            fragment.recentFilesAdapter.setList(fragment.recentFiles);
            break;
          case 1:
            // Rename reads the title from recentFiles, while the id below comes from the adapter's
            // data, both at the same position.
            final String title = fragment.recentFiles.get(position).getTitle();
            // The edit box is prefilled with the title up to its last dot, and the entered text
            // gets that extension appended back. For "memo.mp3", typing "talk" saves "talk.mp3".
            DialogHelper.showEditDialog(fragment.getContext(), title.substring(0, title.lastIndexOf(".")), new DialogHelper.TextCallback() {
              @Override
              public void onTextEntered(String text) {
                final long id = ((ItemHomeFiles) adapter.getData().get(position)).getId();
                fragment.recentFiles.clear();
                ArrayList<ScriptBean> scriptBeans = (ArrayList<ScriptBean>) ScriptDao.rename(fragment.getContext(), StringUtils.newBuilder(text).append(title.substring(title.lastIndexOf("."))).toString(), id);
                for (ScriptBean scriptBean : scriptBeans) {
                  fragment.recentFiles.add(new ItemHomeFiles(scriptBean.getTitle(), TimeFormatUtils.formatTimestamp(scriptBean.getTime()), scriptBean.getDuration(), scriptBean.getTextCount(), 1, scriptBean.getId()));
                }
                fragment.recentFilesAdapter.setList(fragment.recentFiles);
              }
            });
            break;
          case 0:
            ((FragmentHomeBinding) fragment.binding).rvItem.postDelayed(new Runnable() {
              @Override
              public void run() {
                // Runs 300 ms later through the list view's postDelayed, passing the VIP and login
                // flags and the row's id to the share dialog.
                DialogHelper.showShareDialog(fragment.getContext(),
                  RecordApplication.instance.isVipUser(), RecordApplication.instance.isLoggedIn(), ((ItemHomeFiles) adapter.getData().get(position)).getId());
              }
            }, 300);
            return;
          default:
            return;
        }
      }
    });


  }
}
