package app.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elvelio.recording.R;
import com.elvelio.recording.activity.AudioTransActivity;
import com.elvelio.recording.databinding.LayoutDealBaiduTransBinding;

import popup.PopupWindowBuilder;
import translator.AudioTransPresenter;

/**
 * The edit button of a translation row opens its menu (layout_deal_baidu_trans) as a bottom sheet:
 * copy the translation, show it full screen, or delete the row.
 */
public class AudioTransItemChildClickListener implements OnItemChildClickListener {
    public final AudioTransActivity activity;
    /** The session the rows come from. */
    public final AudioTransPresenter presenter;

    public AudioTransItemChildClickListener(AudioTransActivity activity, AudioTransPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        PopupWindowBuilder menu = new PopupWindowBuilder(activity, R.layout.layout_deal_baidu_trans);
        LayoutDealBaiduTransBinding items = LayoutDealBaiduTransBinding.bind(menu.window.getContentView());
        items.tvTrans.setOnClickListener(new ActionClickListener(activity, activity.audioItems.get(position), menu, 0));
        items.tvFullScreen.setOnClickListener(new TranscriptItemClickListener(activity, position, menu, 1));
        items.tvDel.setOnClickListener(new TranscriptItemClickListener(activity, position, menu, 0));
        menu.show();
    }
}
