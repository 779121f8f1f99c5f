/*
 * Reads the social quick share setting once, lazily, and treats only 1 as enabled.
 */
package app.ui;

public final class SocialQuickShareFfFlag {

    public static final LazyValue ffFlagLazy = LazyKt.lazy(new SocialQuickShareFfFlagLazy());

    public static boolean isEnabled() {
        return ((Number) ffFlagLazy.getValue()).intValue() == 1;
    }
}
