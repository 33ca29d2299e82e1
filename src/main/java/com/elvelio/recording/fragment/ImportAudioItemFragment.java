/*
 * Keeps one merged, newest-first list in audios and shows either it or a name-filtered copy
 * through the adapter. The list is rebuilt whenever an AudioBean event arrives on the main thread.
 * Taps read from the adapter's data, not from audios.
 */
package com.elvelio.recording.fragment;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvelio.recording.R;
import com.elvelio.recording.activity.AudioToWordActivity;
import com.elvelio.recording.adapter.AudioItemAdapter;
import com.elvelio.recording.base.BaseFragment;
import com.elvelio.recording.bean.AudioBean;
import com.elvelio.recording.databinding.FragmentImportAudioItemBinding;
import com.elvelio.recording.utils.AppUtils;
import com.elvelio.recording.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import db.ScriptDao;

/**
 * Merges database recordings with device audio, newest first. Choosing one opens it in
 * AudioToWordActivity.
 */
public class ImportAudioItemFragment extends BaseFragment<FragmentImportAudioItemBinding> {

    public AudioItemAdapter adapter = new AudioItemAdapter();
    /**
     * The full merged list; filterAudios narrows only the adapter's view of it.
     */
    public ArrayList<AudioBean> audios = new ArrayList<>();
    public static final int DEFAULT_VALUE = 0x00000;

    @Override
    public void initData() {
        initStatusBarColor();
    }

    @Override
    public void initView() {
        audios.clear();
        // Database audios come first and device audios second; nothing here removes entries that
        // appear in both sources.
        audios.addAll(ScriptDao.queryAudios(requireContext()));
        audios.addAll(AppUtils.queryAudioList(getContext()));
        // Compares o2 to o1, which sorts by descending time: an item at 11:00 comes before one at
        // 10:00 on the same day.
        Collections.sort(audios, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return TimeFormatUtils.parseDate(((AudioBean) o2).getTime()).compareTo(TimeFormatUtils.parseDate(((AudioBean) o1).getTime()));
            }
        });

        mBinding.rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvItem.setAdapter(adapter);
        adapter.setList(audios);
        adapter.setEmptyView(R.layout.layout_files_empty);
        // Only btnTrans opens the audio, and the path comes from the tapped row.
        adapter.addChildClickViewIds(R.id.btnTrans);
        // position indexes the adapter's current data, which may be a filtered list, not audios.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view1, position) -> {
            Intent intent = new Intent(getActivity(), AudioToWordActivity.class);
            intent.putExtra("path", adapter.getData().get(position).getPath());
            intent.putExtra("title", "音频转文字");
            startActivity(intent);
        });
    }

    /**
     * An empty string restores the full list; any other text keeps the names that contain it as a
     * case-sensitive substring.
     */
    public void filterAudios(String searchText) {
        if (TextUtils.isEmpty(searchText)) {
            adapter.setNewInstance(audios);
        } else {
            ArrayList<AudioBean> filteredAudios = new ArrayList<>();
            for (AudioBean audio : audios) {
                if (audio.getName().contains(searchText)) {
                    filteredAudios.add(audio);
                }
            }
            adapter.setNewInstance(filteredAudios);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops EventBus delivery once the view is gone, since onEvent updates the adapter.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AudioBean item) {
        audios.clear();
        audios.addAll(ScriptDao.queryAudios(requireContext()));
        audios.addAll(AppUtils.queryAudioList(getContext()));
        Collections.sort(audios, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return TimeFormatUtils.parseDate(((AudioBean) o2).getTime()).compareTo(TimeFormatUtils.parseDate(((AudioBean) o1).getTime()));
            }
        });
        // setList shows the full list, so a search filter applied before the event is dropped from
        // the display.
        adapter.setList(audios);
    }
}
