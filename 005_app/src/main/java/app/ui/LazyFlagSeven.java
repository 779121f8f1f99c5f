/*
 * Holds a LazyValue from LazyFlagSevenInitializer; isEnabled is true for any nonzero number.
 */
package app.ui;

public final class LazyFlagSeven {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagSevenInitializer());

    public static boolean isEnabled() {
        return ((Number) lazyValue.getValue()).intValue() != 0;
    }
}
