package com.elvelio.recording.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvelio.recording.R;
import com.elvelio.recording.activity.AudioToWordActivity;
import com.elvelio.recording.adapter.AudioItemAdapter;
import com.elvelio.recording.base.BaseFragment;
import com.elvelio.recording.bean.AudioBean;
import com.elvelio.recording.databinding.FragmentImportAudioItemBinding;
import com.elvelio.recording.utils.AppUtils;

import java.util.ArrayList;

import config.AppConfig;

/**
 * The QQ tab of the import screen: the device audio under AppConfig.QQ_AUDIO_DIR, the same
 * files ImportAudioActivity counts in the tab title. ImportAudioActivity filters adapter from
 * audioList when the search text changes.
 */
public class QQAudioItemFragment extends BaseFragment<FragmentImportAudioItemBinding> {

    public AudioItemAdapter adapter = new AudioItemAdapter();
    public ArrayList<AudioBean> audioList = new ArrayList<>();

    @Override
    public void initData() {
        initStatusBarColor();
    }

    @Override
    public void initView() {
        audioList.clear();
        for (AudioBean audio : AppUtils.queryAudioList(getContext())) {
            if (audio.getPath().startsWith(AppConfig.QQ_AUDIO_DIR)) {
                audioList.add(audio);
            }
        }
        mBinding.rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvItem.setAdapter(adapter);
        adapter.setList(audioList);
        adapter.setEmptyView(R.layout.layout_files_empty);
        adapter.addChildClickViewIds(R.id.btnTrans);
        // 转文字: position indexes the adapter's current data, which may be a filtered list.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(getActivity(), AudioToWordActivity.class);
            intent.putExtra("path", adapter.getData().get(position).getPath());
            intent.putExtra("title", "音频转文字");
            startActivity(intent);
        });
    }
}
