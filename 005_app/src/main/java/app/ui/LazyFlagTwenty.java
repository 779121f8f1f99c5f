/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagTwentyInitializer.
 */
package app.ui;

public final class LazyFlagTwenty {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagTwentyInitializer());
}
