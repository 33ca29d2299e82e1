/*
 * Shows every saved script as a file row and can switch the list into a manage mode for selecting
 * and deleting. The manage state is kept only in the text of the activity's tvDeal view: "管理"
 * means off and "取消" means on. Whenever the page is resumed or shown again, the list is rebuilt
 * from the script database. The current mode is then reapplied to every row and the total count
 * label is updated.
 */
package com.elvelio.recording.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import text.StringUtils;

import app.audio.edit.DeleteFilesClickListener;
import app.audio.edit.FileItemChildClickListener;
import app.audio.edit.FileItemClickListener;
import app.audio.edit.SelectAllClickListener;

import com.elvelio.recording.R;
import com.elvelio.recording.adapter.FilesAdapter;
import com.elvelio.recording.base.BaseFragment;
import com.elvelio.recording.bean.ItemFiles;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.FragmentFilesBinding;
import com.elvelio.recording.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

import db.ScriptDao;

public class FilesFragment extends BaseFragment<FragmentFilesBinding> {


    /**
     * Found through the activity's view hierarchy, not this fragment's binding; its label doubles
     * as the manage-mode flag.
     */
    public TextView manageButton;
    public List<ItemFiles> files = new ArrayList<>();
    public FilesAdapter adapter = new FilesAdapter();

    public static final int DEFAULT_VALUE = 0x00000;

    @Override
    public void initData() {
        initStatusBarColor();
    }

    @Override
    public void initView() {
        // Select-all and delete act on the rows through listeners that are given this fragment.
        mBinding.checkbox.setOnClickListener(new SelectAllClickListener(this));
        mBinding.tvDeal.setOnClickListener(new DeleteFilesClickListener(this));

        mBinding.rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvItem.setAdapter(adapter);
        adapter.setNewInstance(files);
        adapter.setEmptyView(R.layout.layout_files_empty);
        // Taps on ivSetting and the row checkbox go to FileItemChildClickListener; other taps on a
        // row go to FileItemClickListener.
        adapter.addChildClickViewIds(R.id.ivSetting, R.id.checkbox);
        adapter.setOnItemClickListener(new FileItemClickListener(this));
        adapter.setOnItemChildClickListener(new FileItemChildClickListener(this));

        manageButton = getActivity().findViewById(R.id.tvDeal);
        manageButton.setVisibility(View.VISIBLE);
        manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any label other than "管理" is treated as manage mode being on, so the else branch
                // turns it off.
                if (manageButton.getText().toString().equals("管理")) {
                    for (ItemFiles list : files) {
                        list.setDeal(true);
                    }
                    manageButton.setText("取消");
                    manageButton.setTextColor(getContext().getResources().getColor(R.color.colorBtnMain));
                    mBinding.clDeal.setVisibility(View.VISIBLE);
                } else {
                    for (ItemFiles list : files) {
                        list.setDeal(false);
                    }
                    manageButton.setText("管理");
                    manageButton.setTextColor(getContext().getResources().getColor(R.color.colorTextMain2));
                    mBinding.clDeal.setVisibility(View.GONE);
                }
                // The rows are the same objects with changed deal flags, so the adapter is
                // refreshed to redraw them.
                adapter.setList(files);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when becoming visible; hiding leaves the list unchanged.
        if (!hidden) {
            files.clear();
            for (ScriptBean item : (ArrayList<ScriptBean>) ScriptDao.queryScripts(getContext())) {
                files.add(new ItemFiles(item.getTitle(), TimeFormatUtils.formatTimestamp(item.getTime()), item.getDuration(), item.getTextCount(), 1, item.getId(), false, false));
            }
            // The fresh rows are built with deal off, so the mode from the label is copied onto
            // them; while it reads "取消", every reloaded row shows in manage mode.
            if (!TextUtils.isEmpty(manageButton.getText().toString()) && manageButton.getText().toString().equals("取消")) {
                for (ItemFiles list : files) {
                    list.setDeal(true);
                }
            } else {
                for (ItemFiles list : files) {
                    list.setDeal(false);
                }
            }
            // With three scripts the label reads "全部文件(3)".
            mBinding.tvNumb.setText(StringUtils.newBuilder("全部文件(").append(files.size()).append(")").toString());
            adapter.setList(files);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeats the rebuild from onHiddenChanged, because a resume does not trigger that
        // callback.
        files.clear();
        for (ScriptBean item : (ArrayList<ScriptBean>) ScriptDao.queryScripts(getContext())) {
            files.add(new ItemFiles(item.getTitle(), TimeFormatUtils.formatTimestamp(item.getTime()), item.getDuration(), item.getTextCount(), 1, item.getId(), false, false));
        }
        if (!TextUtils.isEmpty(manageButton.getText().toString()) && manageButton.getText().toString().equals("取消")) {
            for (ItemFiles list : files) {
                list.setDeal(true);
            }
        } else {
            for (ItemFiles list : files) {
                list.setDeal(false);
            }
        }
        mBinding.tvNumb.setText(StringUtils.newBuilder("全部文件(").append(files.size()).append(")").toString());
        adapter.setList(files);
    }
}
