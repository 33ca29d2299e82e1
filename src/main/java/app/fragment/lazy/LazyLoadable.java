package app.fragment.lazy;

/**
 * 懒加载抽象行为，由 LazyLoadHelper 转发给具体 Fragment
 */
public interface LazyLoadable {
    /**
     * LazyLoadHelper.tryLoadData calls this only after needsLoad returned true.
     */
    void loadData();

    boolean needsLoad();
}
