/*
 * Lazy settings values; lazyFeatureEnabled is derived from the search_saf_opt_keyboard integer
 * held in lazyOptKeyboard.
 */
package app.ui;

public final class SafConfigHolder {
    public static final LazyValue lazyOptKeyboard = LazyFactory.lazy(new SafKeyboardOptProvider());
    public static final LazyValue lazyFeatureEnabled = LazyFactory.lazy(new BigCommentAnchorEnabledProvider());
}
