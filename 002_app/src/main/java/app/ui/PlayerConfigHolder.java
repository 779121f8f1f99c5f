/*
 * Holds the player kernel dynamic option config as a shared value that is computed lazily.
 */
package app.ui;

public final class PlayerConfigHolder {
    public static final LazyValue config = LazyFactory.lazy(new PlayerKernelConfigProvider());
}
