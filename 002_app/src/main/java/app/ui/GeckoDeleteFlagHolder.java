/*
 * Wraps two providers in LazyValues; isEnabled unboxes the second, so its value must be a non-null
 * Boolean.
 */
package app.ui;

public final class GeckoDeleteFlagHolder {
    public static final LazyValue flagKey = LazyFactory.create(new FlagProvider());
    public static final LazyValue enabledValue = LazyFactory.create(new EnabledProvider());

    public static final boolean isEnabled() {
        return (Boolean) enabledValue.getValue();
    }
}
