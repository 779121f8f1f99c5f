/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagFourteenInitializer.
 */
package app.ui;

public final class LazyFlagFourteen {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagFourteenInitializer());
}
