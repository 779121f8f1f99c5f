/*
 * Reads the container config under a fixed key in normal mode, using
 * RuntimeContainerConfig.DEFAULT both as the provider's default and as the result when the
 * provider returns null.
 */
package app.ui;

import com.bytedance.pumbaapro.contract.service.config.RuntimeContainerConfig;

public final class RuntimeConfigLoader {
    public static RuntimeContainerConfig loadConfig(ConfigProvider5 configProvider) {
        RuntimeContainerConfig defaultConfig = RuntimeContainerConfig.DEFAULT;
        RuntimeContainerConfig loaded = configProvider.getConfig("pumbaapro_container_config_android",
                RuntimeContainerConfig.class, defaultConfig, ConfigReadMode.NORMAL);
        return loaded != null ? loaded : defaultConfig;
    }
}
