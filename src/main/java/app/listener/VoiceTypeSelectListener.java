/*
 * A tap on a voice-type row reads that type's id from typeList, stores it as the adapter's
 * selectedId, redraws the list so the highlight moves, then has the activity load the voices of
 * that type.
 */
package app.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvelio.recording.activity.WordToAudioActivity;
import com.elvelio.recording.adapter.VoiceTypeItemAdapter;
import com.elvelio.recording.bean.VoiceTypeBean;

import java.util.ArrayList;

/**
 * Highlights the tapped voice type and loads its voices into the activity's voice list.
 */
public class VoiceTypeSelectListener implements OnItemClickListener {
    public final WordToAudioActivity activity;
    public final VoiceTypeItemAdapter typeAdapter;
    public final ArrayList<VoiceTypeBean> typeList;

    public VoiceTypeSelectListener(WordToAudioActivity activity, VoiceTypeItemAdapter typeAdapter, ArrayList<VoiceTypeBean> typeList) {
        this.activity = activity;
        this.typeAdapter = typeAdapter;
        this.typeList = typeList;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes typeList, so typeList must hold the same rows, in the same order, as
        // the adapter shows.
        int typeId = typeList.get(position).getId();
        typeAdapter.selectedId = typeId;
        // Rebinding every row clears the old highlight and draws the new one.
        typeAdapter.notifyDataSetChanged();
        activity.loadVoices(typeId);
    }
}
