/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagSixteenInitializer.
 */
package app.ui;

public final class LazyFlagSixteen {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagSixteenInitializer());
}
