/*
 * Holds lazily loaded settings values; recycleMainActivityOpt decides whether
 * ActivityRecycleInstaller.install does anything.
 */
package app.ui;

public final class RecycleOptHolder {
    public static final LazyValue recycleMainActivityOpt = LazyFactory.lazy(new RecycleMainActivityOptLoader());
    public static final LazyValue recycleOptFallback = LazyFactory.lazy(new RecycleFallbackOptLoader());

}
