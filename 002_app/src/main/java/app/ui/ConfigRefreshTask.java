package app.ui;

/**
 * Task that refreshes the config center.
 */
public final class ConfigRefreshTask implements Task2 {
    /**
     * Stateless singleton; each run refreshes the shared ConfigCenter.
     */
    public static final ConfigRefreshTask INSTANCE = new ConfigRefreshTask();

    @Override
    public final void run() {
        ConfigCenter.INSTANCE.refresh();
    }
}
