/*
 * Handles taps on views inside a file row. The row checkbox toggles that row's selection flag and
 * unchecks the screen-wide checkbox. The settings icon opens a menu with share, rename and delete.
 * Rename and delete both clear fragment.files, rebuild it from the list that ScriptDao returns,
 * and then update the count label and the adapter. Each menu action finds its row through the
 * position captured when the icon was tapped.
 */
package app.audio.edit;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.bean.ItemFiles;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.FragmentFilesBinding;
import com.elvelio.recording.fragment.FilesFragment;

import java.util.ArrayList;
import java.util.Arrays;

import text.StringUtils;
import app.audio.DialogHelper;
import com.elvelio.recording.utils.TimeFormatUtils;
import db.ScriptDao;

public class FileItemChildClickListener implements OnItemChildClickListener {
    public final FilesFragment fragment;

    public FileItemChildClickListener(FilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int viewId = view.getId();
        // R.id.checkbox here comes from the adapter library's R, while ivSetting comes from the
        // app's R.
        if (viewId == R.id.checkbox) {
            // 单项选择框切换 - 更新选中状态
            fragment.files.get(position).setSelect(!fragment.files.get(position).getSelect());
            ((FragmentFilesBinding) fragment.binding).checkbox.setChecked(false);
        } else if (viewId == com.elvelio.recording.R.id.ivSetting) {
            // 更多操作按钮点击 - 显示操作菜单（分享/重命名/删除）
            DialogHelper.showListDialog(fragment.getContext(), Arrays.asList("分享", "重命名", "删除"), new DialogHelper.IndexCallback() {
                        @Override
                        public void onItemSelected(int index) {
                            // The index follows the menu order: 0 is share, 1 is rename and 2 is
                            // delete; other values do nothing.
                            if (index == 0) {
                                // 分享功能 - 延迟显示分享对话框
                                ((FragmentFilesBinding) fragment.binding).rvItem.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogHelper.showShareDialog(fragment.getContext(), RecordApplication.instance.isVipUser(), RecordApplication.instance.isLoggedIn(), ((ItemFiles) adapter.getData().get(position)).getId());
                                    }
                                }, 300);
                            } else if (index == 1) {
                                // 重命名功能 - 显示输入对话框
                                String title = fragment.files.get(position).getTitle();
                                // The dialog is prefilled with the title up to its last dot, so
                                // memo.mp3 shows memo. The extension is kept aside and added back
                                // to the entered name.
                                DialogHelper.showEditDialog(fragment.getContext(), title.substring(0, title.lastIndexOf(".")), new DialogHelper.TextCallback() {
                                    @Override
                                    public void onTextEntered(String name) {
                                        // The id is taken from the adapter's data before
                                        // fragment.files is cleared.
                                        long id1 = ((ItemFiles) adapter.getData().get(position)).getId();
                                        fragment.files.clear();
                                        // Entering talk for memo.mp3 stores talk.mp3. The list
                                        // that rename returns is used to rebuild the rows.
                                        ArrayList<ScriptBean> updateList = (ArrayList<ScriptBean>) ScriptDao.rename(fragment.getContext(), StringUtils.newBuilder(name).append(title.substring(title.lastIndexOf("."))).toString(), id1);
                                        for (ScriptBean info : updateList) {
                                            fragment.files.add(new ItemFiles(info.getTitle(), TimeFormatUtils.formatTimestamp(info.getTime()), info.getDuration(), info.getTextCount(), 1, info.getId(), false, false));
                                        }
                                        ((FragmentFilesBinding) fragment.binding).tvNumb.setText(StringUtils.newBuilder("全部文件(").append(fragment.files.size()).append(")").toString());
                                        fragment.adapter.setList(fragment.files);
                                    }
                                });
                            } else if (index == 2) {
                                // 删除功能 - 根据文件ID删除对应文件
                                long id2 = ((ItemFiles) adapter.getData().get(position)).getId();
                                fragment.files.clear();
                                // delete returns the remaining entries, and these replace the
                                // cleared list directly without a separate query.
                                ArrayList<ScriptBean> list2s = (ArrayList<ScriptBean>) ScriptDao.delete(fragment.getContext(), id2);
                                for (ScriptBean info2 : list2s) {
                                    fragment.files.add(new ItemFiles(info2.getTitle(), TimeFormatUtils.formatTimestamp(info2.getTime()), info2.getDuration(), info2.getTextCount(), 1, info2.getId(), false, false));
                                }
                                ((FragmentFilesBinding) fragment.binding).tvNumb.setText(StringUtils.newBuilder("全部文件(").append(fragment.files.size()).append(")").toString());
                                fragment.adapter.setList(fragment.files);
                            }
                        }
                    }
            );
        }
    }
}
