/*
 * Handles a popup-item click in one of two ways picked by the action code, with the three Object
 * fields cast to that branch's types. Action 0 copies the bean's getToMsg text to the clipboard
 * through AppUtils and closes the given popup. Any other action opens a second popup for the
 * message string: a sheet of three export formats laid out in a grid. A chosen item is handled by
 * ShareOptionListener and the cancel view by DismissActionListener2.
 */
package app.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvelio.recording.R;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.activity.AudioTransActivity;
import com.elvelio.recording.adapter.HomeItemAdapter;
import com.elvelio.recording.bean.AudioTransBean;
import com.elvelio.recording.bean.HomeItemBean;
import com.elvelio.recording.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.audio.DismissActionListener2;
import app.audio.ShareOptionListener;
import toast.ToastUtils;
import popup.PopupWindowBuilder;

/**
 * The meaning of the fields depends on action. Action 0 expects (AudioTransActivity,
 * AudioTransBean, PopupWindowBuilder). Any other value expects (String message, Context,
 * PopupWindowBuilder). Other types throw ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the branch in onClick: 0 copies, every other value opens the share sheet.
     */
    public final int action;

    public ActionClickListener(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            AudioTransActivity audioTransActivity = (AudioTransActivity) this.first;
            AudioTransBean audioTransBean = (AudioTransBean) this.second;
            PopupWindowBuilder popupMenuBuilder = (PopupWindowBuilder) this.third;
            int defaultIndex = AudioTransActivity.DEFAULT_INDEX;
            // A null activity throws NullPointerException here, before the clipboard is touched.
            Objects.requireNonNull(audioTransActivity);

            AppUtils.copyToClipboard(audioTransActivity,audioTransBean.getToMsg());
            popupMenuBuilder.dismiss();
        } else {
            String msg = (String) this.first;
            Context context = (Context) this.second;
            PopupWindowBuilder callback = (PopupWindowBuilder)
                    this.third;
            // An empty or null message shows a 'nothing to copy' toast, builds no sheet and leaves
            // the passed-in popup open.
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.show("没有可复制内容");
            } else {
                // Membership and login status are read at click time and handed to
                // ShareOptionListener, so the sheet acts on the status current when it opens.
                Boolean  isVip = RecordApplication.instance.isVipUser();

                Boolean login = RecordApplication.instance.isLoggedIn();

                PopupWindowBuilder actionView = new PopupWindowBuilder(context, R.layout.layout_file_share_dialog);

                RecyclerView rvItem = actionView.window.getContentView().findViewById(R.id.rvItem);
                TextView mTvClose = actionView.window.getContentView().findViewById(R.id.tvCancel);

                List<HomeItemBean> items = new ArrayList<>();
                items.add(new HomeItemBean(2131558480, "TXT文本", 2131034181));
                items.add(new HomeItemBean(2131558481, "WORD文件", 2131034181));
                items.add(new HomeItemBean(2131558479, "PDF 文件", 2131034181));

                // Four columns for three items, so the options sit on a single row.
                rvItem.setLayoutManager(new GridLayoutManager(context, 4));
                BaseQuickAdapter adapter1 = new HomeItemAdapter(2131427406);
                rvItem.setAdapter(adapter1);
                // The item listener below also receives the message to share and the sheet itself.
                adapter1.setNewInstance(items);
                adapter1.setOnItemClickListener(new ShareOptionListener("翻译内容",msg, isVip, context,login, actionView));
                mTvClose.setOnClickListener(new DismissActionListener2(actionView));
                actionView.show();
                // Runs after the sheet is shown. Closes the passed-in popup, not the sheet just
                // built.
                callback.dismiss();
            }
        }
    }
}
