/*
 * Caches the recycle_all_activity_opt value, which is loaded on the first getValue.
 */
package app.ui;

public final class RecycleConfigHolder {
    public static final LazyValue recycleAllActivityOpt = LazyFactory.lazy(new RecycleAllActivityOptLoader());
}
