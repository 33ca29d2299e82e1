/*
 * Gates a fragment's lazy load on several conditions and, when all of them hold, calls loadData
 * through the fragment's LazyLoadable view.
 */
package app.fragment.lazy;

import androidx.fragment.app.Fragment;

/**
 * Fragment 懒加载触发辅助类
 */
public class LazyLoadHelper {
    public boolean isPrepared;
    public Fragment fragment;
    public LazyLoadable loader;

    public LazyLoadHelper(Fragment fragment) {
        this.fragment = fragment;
        this.loader = (LazyLoadable) fragment;
    }

    /**
     * 已准备好、Fragment 对用户可见且需要加载时开始执行加载，否则直接返回
     */
    public final void tryLoadData() {
        Fragment fragment = this.fragment;
        // isPrepared starts false, so nothing loads until a caller sets it; the fragment must also
        // be visible to the user and report needsLoad as true.
        if (fragment != null && isPrepared && fragment.getUserVisibleHint() && loader.needsLoad()) {
            loader.loadData();
        }
    }
}
