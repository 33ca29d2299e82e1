/*
 * Holds the lazy-load flags for one fragment, all false at start, together with the fragment also
 * viewed as a LazyLoadHost.
 */
package app.fragment.lazy;

import androidx.fragment.app.Fragment;

/**
 * Fragment 懒加载状态
 */
public class LazyFragmentState {
    public boolean isVisibleToUser;

    public boolean isPrepared;

    public boolean hasLoaded;

    /** 监听器对象，即宿主 */
    public Fragment fragment;

    /** 持有的 Fragment 实例，转换为宿主接口 */
    public LazyLoadHost host;

    public LazyFragmentState(Fragment fragment) {
        this.fragment = fragment;
        // The fragment must implement LazyLoadHost, or this cast throws ClassCastException.
        this.host = (LazyLoadHost) fragment;
    }
}
