/*
 * Holds one shared LazyValue created by LazyFactory from LazyFlagElevenInitializer.
 */
package app.ui;

public final class LazyFlagEleven {
    public static final LazyValue lazyValue = LazyFactory.create(new LazyFlagElevenInitializer());
}
