/*
 * Holds a LazyValue from LazyFlagEightInitializer; isEnabled is true for any nonzero number.
 */
package app.ui;

public final class LazyFlagEight {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagEightInitializer());

    public static boolean isEnabled() {
        return ((Number) lazyValue.getValue()).intValue() != 0;
    }
}
