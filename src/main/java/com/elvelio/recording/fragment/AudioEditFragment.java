/*
 * Lists saved recordings for editing, lets the user filter them by name, and plays one while a
 * timer reports progress. On each resume it requests storage permission. The "type" argument then
 * decides whether the list is loaded from the script database (1) or left empty (0). allAudios
 * holds the full list, and the adapter shows either it or a filtered copy. seekLiveData is shared
 * by the adapter and an observer registered in initView, and the player's seek completion goes to
 * AudioEditSeekListener.
 */
package com.elvelio.recording.fragment;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.audio.edit.AudioEditClickHandler;
import app.audio.edit.AudioEditClickListener;
import app.audio.edit.AudioEditSeekListener;
import app.audio.edit.PlaybackTimerTask;
import app.audio.edit.SeekToObserver;

import toast.ToastUtils;

import com.elvelio.recording.R;
import com.elvelio.recording.adapter.AudioMergeAdapter;
import com.elvelio.recording.base.BaseFragment;
import com.elvelio.recording.bean.AudioPlayBean;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.bean.SeekToBean;
import com.elvelio.recording.databinding.FragmentAudioEditBinding;
import com.elvelio.recording.utils.TimeFormatUtils;

import permission.PermissionUtils;
import db.ScriptDao;
import permission.PermissionCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AudioEditFragment extends BaseFragment<FragmentAudioEditBinding> {
    public MediaPlayer player = new MediaPlayer();
    public static final int DEFAULT_TYPE = 0x00000;
    public int position = DEFAULT_TYPE;
    public Timer progressTimer = null;
    /**
     * Handed to the adapter at construction and observed in initView, so seek requests raised by
     * list rows reach SeekToObserver.
     */
    public MutableLiveData<SeekToBean> seekLiveData = new MutableLiveData<>();
    public AudioMergeAdapter adapter = new AudioMergeAdapter(seekLiveData);
    /**
     * The full, unfiltered list. The adapter is given this same object when no search text is set,
     * so clearing or refilling it changes what the list shows after the next setNewInstance.
     */
    public ArrayList<AudioPlayBean> allAudios = new ArrayList<>();
    public ArrayList<Integer> selectedPositions = new ArrayList<>();

    @Override
    public void initData() {
        initStatusBarColor();
    }

    @Override
    public void initView() {
        // The selected count starts at zero each time the view is built.
        mBinding.tvCheck.setText("查看已选(" + 0 + ")");
        // Only these three child views route taps to AudioEditClickHandler; other taps inside a
        // row are not delivered to it.
        adapter.addChildClickViewIds(R.id.iv, R.id.checkBox, R.id.btnCut);
        adapter.setAllItems(allAudios);
        adapter.setOnItemChildClickListener(
                new AudioEditClickHandler(this));
        // Both views share one listener class, and the second argument tells the two actions
        // apart.
        mBinding.btnCommit.setOnClickListener(new AudioEditClickListener(this, 0));
        mBinding.tvCheck.setOnClickListener(new AudioEditClickListener(this, 1));

        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = s.toString();
                // An empty box restores the full list instead of filtering with an empty string.
                if (TextUtils.isEmpty(searchText)) {
                    adapter.setNewInstance(allAudios);
                } else {
                    // Matching is a case-sensitive substring test on the name: "rec" matches "my
                    // rec 1" but not "Rec". The result is a new list, so allAudios itself is never
                    // narrowed.
                    ArrayList<AudioPlayBean> filteredAudios = new ArrayList<>();
                    for (AudioPlayBean audio : allAudios) {
                        if (audio.getName().contains(searchText)) {
                            filteredAudios.add(audio);
                        }
                    }
                    adapter.setNewInstance(filteredAudios);
                }
            }
        });
        seekLiveData.observe(this, new SeekToObserver(this));
        player.setOnSeekCompleteListener(
                new AudioEditSeekListener(this));
    }

    public final void loadAudioList() {
        // The query runs on the calling thread; only building the beans and handing them to the
        // adapter is posted to the UI thread.
        List<ScriptBean> scripts = ScriptDao.queryScripts(requireContext());
        // Cleared before reloading so that repeated calls from onResume and setUserVisibleHint do
        // not duplicate rows.
        allAudios.clear();
        mBinding.rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvItem.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_files_empty);
        getActivity().runOnUiThread(() -> {
            for (ScriptBean item : scripts) {
                // durations is unboxed to a long, so a script with null durations throws here.
                AudioPlayBean audioBean2 = new AudioPlayBean(item.getTitle(), TimeFormatUtils.formatTimestamp(item.getTime()), item.getDuration(), item.getPath(), false, "00:00:00", item.getDurations());
                allAudios.add(audioBean2);
            }
            adapter.setNewInstance(allAudios);
        });
    }

    /**
     * Empties the list and shows the empty-files layout; used for type 0, where nothing is loaded.
     */
    public final void clearList() {
        allAudios.clear();
        mBinding.rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvItem.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_files_empty);
        getActivity().runOnUiThread(() -> {
            adapter.setNewInstance(allAudios);
        });
    }

    /**
     * Does nothing while already playing. Otherwise it cancels any earlier timer first, so only
     * one progress task ticks at a time. The new task runs at once and then every 1000 ms, with a
     * start time from elapsedRealtime, which does not jump if the wall clock changes.
     */
    public final void startPlayback() {
        if (!player.isPlaying()) {
            player.start();
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            progressTimer = new Timer();
            long startTime = SystemClock.elapsedRealtime();
            progressTimer.scheduleAtFixedRate(new PlaybackTimerTask(this, startTime), 0, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the player is released, so no further scheduled tick runs
        // after release.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PermissionUtils.request(getActivity(), new PermissionCallback() {
            @Override
            public void onDenied() {
                ToastUtils.show("无存储权限，无法获取完整音频列表");
            }

            @Override
            public void onGranted() {
                // Without arguments the type stays 0, which clears the list; values other than 0
                // and 1 leave the list as it is.
                int type = 0;
                if (getArguments() != null) {
                    type = getArguments().getInt("type");
                }
                switch (type) {
                    case 0:
                        clearList();
                        break;
                    case 1:
                        loadAudioList();
                        break;
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view exists, while mBinding is still null; in that case
        // the list is left for onResume to fill.
        if (mBinding != null) {
            int type = getArguments().getInt("type");
            switch (type) {
                case 0:
                    clearList();
                    break;
                case 1:
                    loadAudioList();
                    break;
            }
        }
        // Leaving the page stops playback; a stopped MediaPlayer must be prepared again before it
        // can restart.
        if (!isVisibleToUser) {
            if (player.isPlaying()) {
                player.stop();
            }
        }
    }
}
