/*
 * Holds one lazily provided draft allow-list flag.
 */
package app.ui;

public final class DraftAllowListHolder {
    /**
     * Built once when the class loads. When the provider runs is up to LazyFactory.
     */
    public static final LazyValue draftAllowListFlag = LazyFactory.lazy(new DraftAllowListFlagProvider());
}
