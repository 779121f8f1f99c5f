/*
 * Answers the host config interface from one DefaultConfigStore held per instance; every other
 * method returns a default or does nothing. The put, remove, refresh and clear methods never touch
 * that store.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import app.ui.ConfigFlags;
import app.ui.ConfigSettings;
import app.ui.ConfigStore;
import app.ui.DefaultConfigStore;

import com.bytedance.android.livesdkapi.host.IHostConfig;

import java.util.HashSet;
import java.util.Set;

public class LiveHostConfigDummy implements IHostConfig {

    /**
     * Built along with the instance and returned by reference from getDefaultStore, so every
     * caller of one instance sees the same store.
     */
    public final DefaultConfigStore defaultSettings = new DefaultConfigStore();

    @Override
    public final ConfigStore getDefaultStore() {
        return defaultSettings;
    }

    @Override
    public final int getConfigVersion() {
        return 0;
    }

    @Override
    public final void putConfigValue(String key, Object value, int type) {

    }

    @Override
    public final boolean isConfigLoaded(){
        return false;
    }

    /**
     * synchronized still takes this instance's monitor, so concurrent calls are serialised briefly
     * even though the body is empty.
     */
    @Override
    public final synchronized void refreshConfig() {

    }

    @Override
    public final void putConfigString(String key, String value) {

    }

    @Override
    public final void removeConfigItem(String key, String name) {

    }

    @Override
    public final Set<String> getSettingKeys() {
        // A new mutable HashSet on each call, so a caller that adds keys changes only its own
        // copy.
        return new HashSet<String>();
    }

    @Override
    public final ConfigSettings createDefaultSettings() {
        ConfigSettings config = new ConfigSettings();
        config.rate = 0;
        config.count = 0;
        return config;
    }

    @Override
    public final ConfigFlags createDefaultFlags() {
        return new ConfigFlags(false, false, false);
    }

    @Override
    public final void clearConfigCache() {
    }


    @Override
    public final void putConfigFlag(String key, String field, boolean value) {

    }

}
