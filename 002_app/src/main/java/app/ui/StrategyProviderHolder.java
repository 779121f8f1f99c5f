/*
 * Builds one shared StrategyProvider, around a StrategyProviderInit action, when the class loads.
 */
package app.ui;

/**
 * Holds the shared provider instance
 */
public final class StrategyProviderHolder {
    public static final StrategyProvider provider;

    static {
        StrategyProviderInit action = new StrategyProviderInit();
        provider = new StrategyProvider(action);
    }
}
