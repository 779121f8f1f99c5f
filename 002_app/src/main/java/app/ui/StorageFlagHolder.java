/*
 * Holds two LazyValues from StringTable entries; isEnabled unboxes the second, so it must resolve
 * to a non-null Boolean.
 */
package app.ui;

public final class StorageFlagHolder {
    public static final LazyValue enabledKey = LazyFactory.create(StringTable.get(112));
    public static final LazyValue enabledValue = LazyFactory.create(StringTable.get(113));

    public static boolean isEnabled() {
        return (Boolean) enabledValue.getValue();
    }
}
