/*
 * Exposes that setting as a boolean, computed by EducateMufFlagProvider on first access through a
 * lazy holder.
 */
package app.ui;

public final class EducateMufMessageFlag {
    public static final LazyValue enabledFlag;

    static {
        enabledFlag = LazyFactory.lazy(new EducateMufFlagProvider());
    }

    public static final boolean isEnabled() {
        boolean enabled = (Boolean) enabledFlag.getValue();
        return enabled;
    }
}
