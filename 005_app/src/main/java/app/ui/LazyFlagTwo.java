/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagTwoInitializer.
 */
package app.ui;

public final class LazyFlagTwo {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagTwoInitializer());
}
