/*
 * Deletes every file marked as selected, then rebuilds the fragment's list from the database. Each
 * selected item is removed by id through ScriptDao. The list is then refilled from a fresh
 * queryScripts result. Finally the count label, adapter, manage button and batch panel are reset.
 */
package app.audio.edit;

import android.view.View;

import com.elvelio.recording.R;
import com.elvelio.recording.bean.ItemFiles;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.FragmentFilesBinding;
import com.elvelio.recording.fragment.FilesFragment;

import java.util.ArrayList;

import text.StringUtils;
import toast.ToastUtils;
import com.elvelio.recording.utils.TimeFormatUtils;
import db.ScriptDao;

// 删除文件按钮点击事件处理
public class DeleteFilesClickListener implements View.OnClickListener {
    public final FilesFragment fragment;

    public DeleteFilesClickListener(FilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 遍历要删除的文件列表
        for (ItemFiles itemFiles : fragment.files) {
            if (itemFiles.getSelect()) {
                // 从数据库中删除文件
                ScriptDao.delete(fragment.getContext(), itemFiles.getId());
            }
        }
        // 清空文件列表
        fragment.files.clear();
        // 重新查询剩余的文件列表
        ArrayList<ScriptBean> list1s = (ArrayList<ScriptBean>) ScriptDao.queryScripts(fragment.getContext());
        // Rows are rebuilt only from what the query returns, so the deleted ids no longer appear
        // and both trailing flags start as false.
        for (ScriptBean info : list1s) {
            // 构建新的文件列表
            fragment.files.add(new ItemFiles(info.getTitle(), TimeFormatUtils.formatTimestamp(info.getTime()), info.getDuration(), info.getTextCount(), 1, info.getId(), false, false));
        }
        // 更新文件数量显示
        ((FragmentFilesBinding) fragment.binding).tvNumb.setText(StringUtils.newBuilder("全部文件(").append(fragment.files.size()).append(")").toString());
        // 更新适配器中的数据
        fragment.adapter.setList(fragment.files);
        // 更改管理按钮文本
        fragment.manageButton.setText("管理");
        fragment.manageButton.setTextColor(fragment.getContext().getResources().getColor(R.color.colorTextMain2));
        // 隐藏批量管理选项
        ((FragmentFilesBinding) fragment.binding).clDeal.setVisibility(View.GONE);
        // 显示删除成功提示
        ToastUtils.show("删除成功");
    }
}
