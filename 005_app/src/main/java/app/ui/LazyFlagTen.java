/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagTenInitializer.
 */
package app.ui;

public final class LazyFlagTen {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagTenInitializer());
}
