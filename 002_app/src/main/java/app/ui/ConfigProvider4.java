package app.ui;

/**
 * Shortcut to the shared {@link Config2} value.
 */
public final class ConfigProvider4 {

    /**
     * Returns the shared config.
     *
     * @return Config instance
     */
    public static Config2 getConfig() {
        // Nothing is cached here; each call reads the registry's current value.
        return ConfigRegistry2.config.getValue();
    }
}
