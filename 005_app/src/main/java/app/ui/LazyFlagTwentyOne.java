/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagTwentyOneInitializer.
 */
package app.ui;

public final class LazyFlagTwentyOne {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagTwentyOneInitializer());
}
