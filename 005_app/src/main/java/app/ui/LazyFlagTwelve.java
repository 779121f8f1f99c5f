/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagTwelveInitializer.
 */
package app.ui;

public final class LazyFlagTwelve {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagTwelveInitializer());
}
