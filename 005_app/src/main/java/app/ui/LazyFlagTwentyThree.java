/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagTwentyThreeInitializer.
 */
package app.ui;

public final class LazyFlagTwentyThree {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagTwentyThreeInitializer());
}
