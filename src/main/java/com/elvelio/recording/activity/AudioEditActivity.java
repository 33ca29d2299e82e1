/*
 * Shows a back button and a two-tab pager of AudioEditFragment pages, each told which audio source
 * to list through a "type" argument of 0 or 1.
 */
package com.elvelio.recording.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.databinding.ActivityAudioEditBinding;
import com.elvelio.recording.fragment.AudioEditFragment;

import java.util.ArrayList;

public class AudioEditActivity extends BaseActivity<ActivityAudioEditBinding> {
    public static final int TAB_INDEX = 0;

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        // Titles pair with fragments by index, so "外部音频" labels type 0 and "文件库音频" labels type 1;
        // both arrays must stay in the same order.
        String[] mTitles = {"外部音频", "文件库音频"};
        ArrayList<Fragment> mFragments = new ArrayList<>();
        AudioEditFragment audioEditFragment = new AudioEditFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        audioEditFragment.setArguments(bundle);
        mFragments.add(audioEditFragment);
        AudioEditFragment libraryFragment = new AudioEditFragment();
        Bundle libraryArgs = new Bundle();
        libraryArgs.putInt("type", 1);
        libraryFragment.setArguments(libraryArgs);
        mFragments.add(libraryFragment);
        binding.stLayout.setViewPager(binding.viewPager, mTitles, this, mFragments);
    }
}
