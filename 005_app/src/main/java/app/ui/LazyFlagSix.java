/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagSixInitializer.
 */
package app.ui;

public final class LazyFlagSix {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagSixInitializer());
}
