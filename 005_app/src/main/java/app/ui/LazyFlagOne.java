/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagOneInitializer.
 */
package app.ui;

public final class LazyFlagOne {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagOneInitializer());
}
