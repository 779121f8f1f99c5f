/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagSeventeenInitializer.
 */
package app.ui;

public final class LazyFlagSeventeen {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagSeventeenInitializer());
}
