/*
 * Callbacks that a lazily loaded fragment supplies: loading, a readiness check, and pause, resume,
 * cancel and destroy hooks.
 */
package app.fragment.lazy;

/**
 * 懒加载宿主接口，由具体 Fragment 实现
 */
public interface LazyLoadHost {
    void onLazyLoad();

    boolean isReadyToLoad();

    void onLazyPause();

    void onLazyResume();

    void onLazyCancel();

    void onLazyDestroy();
}
