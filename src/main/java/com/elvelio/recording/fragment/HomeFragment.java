/*
 * Builds the home screen: a four-column grid of feature entries, a banner, shortcut views that
 * open other activities, and a list of recent files drawn from the script database. Grid taps, row
 * taps and row-setting taps are passed to listener objects that are given this fragment. The
 * recent list is reloaded half a second after every resume. The tvAllFiles shortcut reaches the
 * main activity through navigator, which must be a MainHomeNavigator by then.
 */
package com.elvelio.recording.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.audio.edit.AudioItemClickListener;
import app.audio.edit.HomeItemClickListener;
import app.audio.edit.ItemChildClickListener;
import app.audio.edit.PictureResultCallback;
import navigation.MainHomeNavigator;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.elvelio.recording.R;
import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.activity.RecordToWordAliActivity;
import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.activity.WordToAudioActivity;
import com.elvelio.recording.adapter.HomeFilesAdapter;
import com.elvelio.recording.adapter.HomeItemAdapter;
import com.elvelio.recording.base.BaseFragment;
import com.elvelio.recording.bean.HomeItemBean;
import com.elvelio.recording.bean.ItemHomeFiles;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.ActivityMainBinding;
import com.elvelio.recording.databinding.FragmentHomeBinding;
import com.elvelio.recording.utils.GlideImageEngine;
import com.elvelio.recording.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

import db.ScriptDao;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {
    /**
     * Cast to MainHomeNavigator in onClick; it must hold one before tvAllFiles is tapped, or that
     * cast or the activity access fails.
     */
    public HomeNavigator navigator;
    public int position;
    /**
     * The same list object is given to recentFilesAdapter, and onResume clears and refills it in
     * place.
     */
    public List<ItemHomeFiles> recentFiles = new ArrayList<>();
    public HomeFilesAdapter recentFilesAdapter = new HomeFilesAdapter();
    public static final int DEFAULT_VALUE = 0x00000;

    @Override
    public void initData() {
        initStatusBar();
    }

    @Override
    public void initView() {
        mBinding.ivRecordToWord.setOnClickListener(this);
        mBinding.allAudio.setOnClickListener(this);
        mBinding.tvAllFiles.setOnClickListener(this);
        mBinding.ivBanner.setOnClickListener(this);
        // Entry order fixes grid position: seven entries in four columns give a first row of four
        // and a second row of three.
        List<HomeItemBean> list = new ArrayList<>();
        list.add(new HomeItemBean(R.mipmap.icon_ypzwz, "音频转文字", R.color.colorTextMain6));
        list.add(new HomeItemBean(R.mipmap.icon_yyfy, "语言翻译", R.color.colorTextMain6));
        list.add(new HomeItemBean(R.mipmap.icon_spzwz, "视频转文字", R.color.colorTextMain6));
        list.add(new HomeItemBean(R.mipmap.icon_lyj, "录音机", R.color.colorTextMain6));
        list.add(new HomeItemBean(R.mipmap.icon_tpzwz, "图片转文字", R.color.colorTextMain6));
        list.add(new HomeItemBean(R.mipmap.icon_tpzyy, "图片转语音", R.color.colorTextMain6));
        list.add(new HomeItemBean(R.mipmap.icon_ypjj, "音频剪辑", R.color.colorTextMain6));
        mBinding.rvItem.setLayoutManager(new GridLayoutManager(getContext(), 4));
        HomeItemAdapter adapter = new HomeItemAdapter(R.layout.item_home);
        mBinding.rvItem.setAdapter(adapter);
        adapter.setNewInstance(list);
        adapter.setOnItemClickListener(new HomeItemClickListener(this));
        mBinding.rvAllFiles.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvAllFiles.setAdapter(recentFilesAdapter);
        recentFilesAdapter.setNewInstance(recentFiles);
        recentFilesAdapter.setEmptyView(R.layout.layout_home_files_empty);
        // Taps on ivSetting go to the child listener, separately from whole-row clicks.
        recentFilesAdapter.addChildClickViewIds(R.id.ivSetting);
        recentFilesAdapter.setOnItemClickListener(new AudioItemClickListener(this));
        recentFilesAdapter.setOnItemChildClickListener(new ItemChildClickListener(this));
    }

    /**
     * Allows one gallery image with the camera off, with free-style cropping, rotation and
     * compression, and delivers the result to PictureResultCallback.
     */
    public static void openImagePicker(HomeFragment fragment) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .imageEngine(GlideImageEngine.getInstance())
                .isCompress(true)
                .isPreviewImage(true)
                .isCamera(false)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .rotateEnabled(true)
                .isDragFrame(true)
                .forResult(new PictureResultCallback(fragment));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAllFiles:
                // Switch the main screen to its second tab
                MainHomeNavigator homeNavigator = (MainHomeNavigator) navigator;
                MainActivity activity = homeNavigator.activity;
                // The page and the tab bar are both set to index 1, so the shown page and the
                // highlighted tab agree.
                activity.selectPage(1);
                ((ActivityMainBinding) homeNavigator.activity.mBinding).ctlMain.setCurrentTab(1);
                break;
            case R.id.ivBanner:
                // Each remaining shortcut starts a new activity from the tapped view's context.
                v.getContext().startActivity(new Intent(v.getContext(), VipOldActivity.class));
                break;
            case R.id.ivRecordToWord:
                v.getContext().startActivity(new Intent(v.getContext(), RecordToWordAliActivity.class));
                break;
            case R.id.allAudio:
                v.getContext().startActivity(new Intent(v.getContext(), WordToAudioActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on the list view, so the reload runs on the UI thread 500 ms after the resume.
        mBinding.rvAllFiles.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fragment detached meanwhile has no context to query with.
                if (getContext() == null) {
                    return;
                }
                // Cleared first so that each resume replaces the rows instead of appending to
                // them.
                recentFiles.clear();
                for (ScriptBean item : (ArrayList<ScriptBean>) ScriptDao.queryScripts(getContext())) {
                    recentFiles.add(new ItemHomeFiles(item.getTitle(), TimeFormatUtils.formatTimestamp(item.getTime()), item.getDuration(), item.getTextCount(), 1, item.getId()));
                }

                recentFilesAdapter.setList(recentFiles);
            }
        }, 500);
    }

    /**
     * An empty type; navigator is declared with it and narrowed by a cast where needed.
     */
    public interface HomeNavigator {

    }
}
