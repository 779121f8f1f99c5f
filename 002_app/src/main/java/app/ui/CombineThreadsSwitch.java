/*
 * Holds the combine-threads setting getter in a static LazyValue and unboxes its result as a
 * boolean.
 */
package app.ui;

public final class CombineThreadsSwitch {
    public static final LazyValue flagLazy = LazyFactory.create(new CombineThreadsSettingGetter());

    public static final boolean isCombineThreadsEnabled() {
        return ((Boolean) flagLazy.getValue()).booleanValue();
    }
}
