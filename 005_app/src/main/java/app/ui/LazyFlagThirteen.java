/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagThirteenInitializer.
 */
package app.ui;

public final class LazyFlagThirteen {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagThirteenInitializer());
}
