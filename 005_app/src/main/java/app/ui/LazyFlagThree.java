/*
 * Holds a LazyValue from LazyFlagThreeInitializer; isEnabled unboxes it as a Boolean.
 */
package app.ui;

public final class LazyFlagThree {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagThreeInitializer());

    public static boolean isEnabled() {
        return (Boolean) lazyValue.getValue();
    }
}
