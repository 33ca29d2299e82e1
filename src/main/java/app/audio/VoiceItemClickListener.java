/*
 * Handles a tap in the voice list. It marks the tapped voice as selected in the adapter and stamps
 * the current pitch and speed slider values onto it. It then hands the voice to the
 * PictureToAudioActivity behind parentCallback, which refreshes its voice info and closes the
 * voice popup. selectedVoices is a one-slot array passed in by reference, so the code that passed
 * it sees the choice too.
 */
package app.audio;

import android.view.View;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvelio.recording.activity.PictureToAudioActivity;
import com.elvelio.recording.adapter.VoiceItemAdapter;
import com.elvelio.recording.bean.VoiceBean;

import java.util.ArrayList;

// VoiceItemClickListener（语音列表项点击监听器）
public final class VoiceItemClickListener implements OnItemClickListener {
    //适配器
    public final VoiceItemAdapter adapter;
    //语音列表
    public final ArrayList voiceList;
    //当前选中的语音
    public final VoiceBean[] selectedVoices;
    //音调控制
    public final SeekBar pitchSeekBar;
    //语速控制
    public final SeekBar speedSeekBar;
    //回调
    public final DialogHelper.Marker parentCallback;

    /**
     * 构造：注入点击列表项所需的数据源
     */
    public VoiceItemClickListener(VoiceItemAdapter adapter, ArrayList voiceList, VoiceBean[] selectedVoices, SeekBar pitchSeekBar, SeekBar speedSeekBar,
                                  DialogHelper.Marker parentCallback){
        this.adapter = adapter;
        this.voiceList = voiceList;
        this.selectedVoices = selectedVoices;
        this.pitchSeekBar = pitchSeekBar;
        this.speedSeekBar = speedSeekBar;
        this.parentCallback = parentCallback;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position){
        // Uses the injected adapter field, not the method's adapter argument.
        this.adapter.selectedId = ((VoiceBean)voiceList.get(position)).getId();
        this.adapter.notifyDataSetChanged();
        // This is the same object held in voiceList, so setting pitch and speed below changes the
        // list entry too.
        selectedVoices[0] = (VoiceBean)voiceList.get(position);
        // Progress is stored as text, so a slider at 5 gives "5".
        selectedVoices[0].setPitch_level(pitchSeekBar.getProgress()+"");
        selectedVoices[0].setSpeed_level(speedSeekBar.getProgress()+"");
        // 回调所属的页面：记录选中的语音、刷新并关闭选择弹窗
        PictureToAudioActivity activity = ((PictureToAudioActivity.VoiceSelectCallback) parentCallback).activity;
        activity.selectedVoice = selectedVoices[0];
        activity.refreshVoiceInfo();
        activity.voicePopup.dismiss();
    }
}
