/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagNineteenInitializer.
 */
package app.ui;

public final class LazyFlagNineteen {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagNineteenInitializer());
}
