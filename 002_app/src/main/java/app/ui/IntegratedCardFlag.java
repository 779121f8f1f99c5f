/*
 * Lazily loads the integrated-card setting, which is enabled only when its value is zero.
 */
package app.ui;

public final class IntegratedCardFlag {
    public static final LazyValue flagValue = LazyFactory.lazy(new IntegratedCardFlagLoader());

    public static boolean isEnabled() {
        return ((Number) flagValue.getValue()).intValue() == 0;
    }
}
