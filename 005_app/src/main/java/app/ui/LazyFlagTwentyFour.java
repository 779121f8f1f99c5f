/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagTwentyFourInitializer.
 */
package app.ui;

public final class LazyFlagTwentyFour {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagTwentyFourInitializer());
}
