/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagNineInitializer.
 */
package app.ui;

public final class LazyFlagNine {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagNineInitializer());
}
