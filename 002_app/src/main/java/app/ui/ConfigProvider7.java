/*
 * Static accessor returning the ConfigHolder22 value held by its lazyInstance.
 */
package app.ui;

public final class ConfigProvider7 {

    public static ConfigHolder22 getConfig() {
        return ConfigHolder22.lazyInstance.getValue();
    }
}
