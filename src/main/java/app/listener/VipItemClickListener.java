/*
 * Handles a tap on a VIP plan row. It stores the tapped plan's id in the activity's emptyText
 * field, marks that plan selected and all others unselected, and then refreshes the whole adapter.
 */
package app.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvelio.recording.activity.VipOldActivity;

/**
 * VIP列表Item点击事件监听器
 * 作用：处理VIP套餐列表中单项的点击事件
 */
public class VipItemClickListener implements OnItemClickListener {

    // 宿主Activity引用
    public final VipOldActivity activity;

    /**
     * 构造器：强制传入宿主Activity
     * @param activity VipOldActivity实例
     */
    public VipItemClickListener(VipOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // 记录所点击VIP列表项的ID
        activity.emptyText = activity.vipTypes.get(position).getId();

        // 遍历所有VIP项选中状态：选中当前点击位，其余取消选中
        for (int i = 0; i < activity.vipTypes.size(); i++) {
            // Every item is reset on each pass, so exactly one plan stays selected after a tap.
            // position must be a valid index into vipTypes, or get throws.
            if (i == position) {
                // 当前点击项设为选中
                activity.vipTypes.get(i).setSelePosition(true);
            } else {
                // 其余项设为未选中
                activity.vipTypes.get(i).setSelePosition(false);
            }
        }
        // 通知列表刷新选中态显示
        activity.vipAdapter.notifyDataSetChanged();
    }

}
