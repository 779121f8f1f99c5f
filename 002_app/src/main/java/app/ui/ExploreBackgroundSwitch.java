/*
 * Exposes the lazily computed background switch flag, which ExploreSchedulerExtensions.defaultIO
 * uses to pick a scheduler.
 */
package app.ui;

public final class ExploreBackgroundSwitch {
    public static final LazyValue backgroundSwitchLazy = LazyFactory.lazy(new BackgroundSwitchFlagProvider());

    public static final boolean isBackgroundSwitchEnabled() {
        return ((Boolean) backgroundSwitchLazy.getValue()).booleanValue();
    }
}
