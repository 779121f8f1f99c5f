/*
 * Holds a LazyValue from LazyFlagEighteenInitializer; isEnabled is true only for exactly 1.
 */
package app.ui;

public final class LazyFlagEighteen {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagEighteenInitializer());

    public static boolean isEnabled() {
        return ((Number) lazyValue.getValue()).intValue() == 1;
    }
}
