/*
 * Opens a file when its row is tapped. It reads the row's id from the adapter's data at the tapped
 * position and passes it, with the fragment's context, to ScriptDao.open.
 */
package app.audio.edit;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvelio.recording.bean.ItemFiles;
import com.elvelio.recording.fragment.FilesFragment;

import db.ScriptDao;

// 处理文件列表项点击事件
public class FileItemClickListener implements OnItemClickListener {
    public final FilesFragment fragment;

    public FileItemClickListener(FilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // 点击条目 - 获取文件ID并打开对应文件
        long id = ((ItemFiles) adapter.getData().get(position)).getId();
        ScriptDao.open(fragment.getContext(), id);
    }
}
