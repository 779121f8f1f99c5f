/*
 * Exposes a Boolean resolved through a LazyValue that wraps an EnabledFlagProvider.
 */
package app.ui;

public final class FlagHolderB {
    public static final LazyValue enabledFlag = LazyFactory.create(new EnabledFlagProvider());

    /**
     * The cast and unboxing require the value to be a non-null Boolean.
     */
    public static final boolean isEnabled() {
        return (Boolean) enabledFlag.getValue();
    }
}
