package app.ui;

/**
 * Provides the default ConfigModel with essential intensity effect enabled.
 */
public final class DefaultConfigProvider implements ConfigProvider {
    /**
     * Returns a new instance on each call, so callers do not share one config.
     */
    @Override
    public final ConfigModel invoke() {
        ConfigModel config = new ConfigModel();
        config.essentialIntensityEffect = true;
        return config;
    }
}
