/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagFourInitializer.
 */
package app.ui;

public final class LazyFlagFour {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagFourInitializer());
}
