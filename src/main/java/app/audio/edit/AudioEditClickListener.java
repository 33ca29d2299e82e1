/*
 * Handles a button click on the audio edit screen, with the mode fixed at construction choosing
 * the action. Both modes first need at least one entry in the fragment's selectedPositions;
 * otherwise they only show a toast. Mode 0 asks for a save name and passes the result to
 * AudioEditClickHandler. Any other mode lists the selected audios by name in a list dialog.
 */
package app.audio.edit;

import android.view.View;

import com.elvelio.recording.fragment.AudioEditFragment;

import java.util.ArrayList;

import app.audio.DialogHelper;
import toast.ToastUtils;

// 处理按钮点击事件的监听器
public final class AudioEditClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance: 0 takes the save branch, and every other value takes the list
     * branch.
     */
    public final int mode;
        public final AudioEditFragment fragment;

    public AudioEditClickListener(AudioEditFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                // 检查是否有选中的音频
                if (fragment.selectedPositions.size() > 0) {
                    // 显示名称输入对话框
                    DialogHelper.showNameInputDialog(fragment.getContext(), "请输入保存名称", "", new AudioEditClickHandler(fragment));
                } else {
                    // 显示错误提示
                    ToastUtils.show("请先选择音频");
                }
                break;
            default:
                AudioEditFragment target = this.fragment;
                // 检查是否有选中的音频
                if (target.selectedPositions.isEmpty()) {
                    // 显示错误提示
                    ToastUtils.show("暂未选择音频");
                } else {
                    ArrayList<String> items = new ArrayList<>();
                    // 遍历所有选中的音频，获取其名称
                    for (Integer selected : target.selectedPositions) {
                        int index = selected;
                        items.add((target.allAudios.get(index)).getName());
                    }
                    // 显示列表对话框，让用户选择
                    DialogHelper.showListDialog(
                            target.getContext(),
                            items,
                            position -> { }
                    );
                }
                break;
        }
    }
}
