/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagTwentyTwoInitializer.
 */
package app.ui;

public final class LazyFlagTwentyTwo {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagTwentyTwoInitializer());
}
