/*
 * Exposes the lazily read enable_explore_psp_strategy flag as a plain boolean.
 */
package app.ui;

public final class ExplorePspStrategyGate {
    public static final LazyValue pspStrategyLazy = LazyFactory.lazy(new PspStrategyFlagProvider());

    public static final boolean isPspStrategyEnabled() {
        return ((Boolean) pspStrategyLazy.getValue()).booleanValue();
    }
}
