/*
 * Handles a tap in the voice type list: it stores the tapped type's id as the type adapter's
 * selection and redraws that list. It then asks DialogHelper.fillVoiceList to refill voiceList for
 * that type through voiceAdapter.
 */
package app.audio;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvelio.recording.adapter.VoiceItemAdapter;
import com.elvelio.recording.adapter.VoiceTypeItemAdapter;
import com.elvelio.recording.bean.VoiceTypeBean;

import java.util.ArrayList;

public final class VoiceTypeClickListener implements OnItemClickListener {

    public final VoiceTypeItemAdapter typeAdapter;

    public final ArrayList typeList;

    public final ArrayList voiceList;

    public final VoiceItemAdapter voiceAdapter;


    public VoiceTypeClickListener(VoiceTypeItemAdapter typeAdapter, ArrayList typeList, ArrayList voiceList,
                                  VoiceItemAdapter voiceAdapter){
        this.typeAdapter = typeAdapter;
        this.typeList = typeList;
        this.voiceList = voiceList;
        this.voiceAdapter = voiceAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position){
        typeAdapter.selectedId = ((VoiceTypeBean)typeList.get(position)).getId();
        typeAdapter.notifyDataSetChanged();
        // The id is read again from typeList at the same position rather than from selectedId, so
        // both values always match.
        DialogHelper.fillVoiceList(voiceList, ((VoiceTypeBean)typeList.get(position)).getId(), voiceAdapter);
    }
}
