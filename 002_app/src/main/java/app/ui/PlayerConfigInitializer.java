/*
 * Sets PlayerThreadSettings.mode to 1 when the playerThreadMode flag is positive and to 0
 * otherwise (3 gives 1; 0 or -1 give 0), then initialises the handler thread pool.
 */
package app.ui;

public final class PlayerConfigInitializer {
    public static final ThreadPoolConfigFactory threadPoolConfigFactory = new ThreadPoolConfigFactory();
    public static final PlayerConfigProvider configProvider = new PlayerConfigProvider();

    public static final void init() {
        if (((Number) FeatureFlags2.playerThreadMode.getValue()).intValue() > 0) {
            PlayerThreadSettings.mode = 1;
        } else {
            PlayerThreadSettings.mode = 0;
        }
        HandlerThreadPool.INSTANCE.init();
    }
}
