/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagFifteenInitializer.
 */
package app.ui;

public final class LazyFlagFifteen {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagFifteenInitializer());
}
