/*
 * Exposes a boolean setting held in a lazily created value whose initializer queries the settings
 * manager for it.
 */
package app.ui;

public final class FeatureFlagHolder {
    public static final LazyValue FLAG = LazyFactory.create(new SimplifyCombineAddTranslationSetting());

    public static final boolean isEnabled() {
        LazyValue<Boolean> lazyValue = FLAG;
        return ((Boolean) lazyValue.getValue()).booleanValue();
    }
}
