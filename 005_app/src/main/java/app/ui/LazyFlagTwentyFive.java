/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagTwentyFiveInitializer.
 */
package app.ui;

public final class LazyFlagTwentyFive {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagTwentyFiveInitializer());
}
