/*
 * Applies the select-all checkbox's current state to every file's selection flag, then hands the
 * list back to the adapter so the rows redraw.
 */
package app.audio.edit;

import android.view.View;

import com.elvelio.recording.bean.ItemFiles;
import com.elvelio.recording.databinding.FragmentFilesBinding;
import com.elvelio.recording.fragment.FilesFragment;

// 处理全选按钮点击事件的类
public class SelectAllClickListener implements View.OnClickListener {
        public final FilesFragment fragment;

    public SelectAllClickListener(FilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 根据复选框的选中状态更新文件列表的选中状态
        if (((FragmentFilesBinding) fragment.binding).checkbox.isChecked()) {
            for (ItemFiles itemFiles : fragment.files) {
                itemFiles.setSelect(true);
            }
        } else {
            for (ItemFiles itemFiles : fragment.files) {
                itemFiles.setSelect(false);
            }
        }
        // 更新适配器中的数据列表
        fragment.adapter.setList(fragment.files);
    }
}
