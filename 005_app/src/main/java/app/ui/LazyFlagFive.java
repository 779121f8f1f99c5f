/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagFiveInitializer.
 */
package app.ui;

public final class LazyFlagFive {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagFiveInitializer());
}
