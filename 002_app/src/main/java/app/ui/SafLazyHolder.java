/*
 * Holds a lazy value backed by the search_saf_mem_check_exp integer setting.
 */
package app.ui;

public final class SafLazyHolder {
    public static final LazyValue lazyConfig = LazyFactory.lazy(new SafMemCheckExpProvider());
}
