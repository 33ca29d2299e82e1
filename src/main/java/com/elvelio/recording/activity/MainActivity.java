package com.elvelio.recording.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elvelio.recording.R;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.databinding.ActivityMainBinding;
import com.elvelio.recording.fragment.FilesFragment;
import com.elvelio.recording.fragment.HomeFragment;
import com.elvelio.recording.fragment.MyFragment;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import navigation.MainHomeNavigator;

/**
 * The main screen: the Home, Files and My tabs in flMain under the tab bar ctlMain. Each tab's
 * fragment is made once and added when its tab is first chosen, then shown and hidden. The title
 * bar's tvDeal ("管理") belongs to the Files tab and is shown only there.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    public final Fragment[] fragments = new Fragment[3];
    public Fragment currentFragment;

    @Override
    public void initView() {
        HomeFragment homeFragment = new HomeFragment();
        // HomeFragment's "全部文件" link reaches this screen through its navigator.
        homeFragment.navigator = new MainHomeNavigator(this);
        fragments[0] = homeFragment;
        fragments[1] = new FilesFragment();
        fragments[2] = new MyFragment();

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity(getString(R.string.fm_home), R.mipmap.icon_bottom_home_press, R.mipmap.icon_bottom_home));
        tabs.add(new TabEntity(getString(R.string.fm_flies), R.mipmap.icon_bottom_file_press, R.mipmap.icon_bottom_file));
        tabs.add(new TabEntity(getString(R.string.fm_my), R.mipmap.icon_bottom_my_press, R.mipmap.icon_bottom_my));
        mBinding.ctlMain.setTabData(tabs);
        mBinding.ctlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectPage(position);
            }

            @Override
            public void onTabReselect(int position) {
                selectPage(position);
            }
        });
        selectPage(0);
    }

    /**
     * Shows the fragment of tab index (0 home, 1 files, 2 my) and hides the one shown before. The tab
     * bar is not moved here: callers other than the tab bar set it with ctlMain.setCurrentTab.
     */
    public void selectPage(int index) {
        Fragment target = fragments[index];
        if (target != currentFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            if (target.isAdded()) {
                // FilesFragment reloads its list in onHiddenChanged(false).
                transaction.show(target);
            } else {
                transaction.add(R.id.flMain, target);
            }
            transaction.commitNow();
            currentFragment = target;
        }
        mBinding.tvTitle.setText(index == 0 ? getString(R.string.app_name) : index == 1 ? getString(R.string.fm_flies) : getString(R.string.fm_my));
        mBinding.tvDeal.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * One tab of ctlMain: its title and its icons when chosen and not chosen.
     */
    public static class TabEntity implements CustomTabEntity {
        public final String title;
        public final int selectedIcon;
        public final int unselectedIcon;

        public TabEntity(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }
}
