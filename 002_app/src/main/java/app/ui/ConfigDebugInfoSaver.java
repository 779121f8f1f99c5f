/*
 * Copies the key sets of six config repositories into the SharedPreferences file
 * abmock_debug_info, one string-set entry per repository. run wraps the save in a trace section.
 * It swallows only throwables that ExceptionFilter.isIgnorable accepts, and any other throwable
 * propagates out of run.
 */
package app.ui;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Saves config debug information to SharedPreferences for debugging.
 */
public final class ConfigDebugInfoSaver implements Runnable {
    public final ConfigManager manager;

    public ConfigDebugInfoSaver(ConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        TraceSection.begin("ConfigurationManager@954c.saveIncrementConfigData$1");
        try {
            saveConfigSets();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceSection.end("ConfigurationManager@954c.saveIncrementConfigData$1");
    }

    /** Persists the various key sets to debug SharedPreferences. */
    public final void saveConfigSets() {
        Set<String> launchKeys = LaunchConfigRepo.INSTANCE.repo().keys();
        Set<String> unregisterKeys = UnregisterConfigRepo.INSTANCE.keys();
        Set<String> libraKeys = LibraConfigRepo.INSTANCE.repo().keys();
        PreciseExposureManager waltedManager = AbSdkVersionStore.INSTANCE;
        Set<String> preciseKeys = waltedManager.keys();
        Set<String> metaKeys = ConfigMetaRepo.INSTANCE.repo().keys();
        Set<String> configKeys = ConfigRepo.INSTANCE.repo().keys();
        // All six sets are read before the editor opens, so they are written in one edit. Each
        // putStringSet replaces that repository's previous set, and apply returns without waiting
        // for the disk write.
        SharedPreferences prefs = LoggerFactory.getPrefs(manager.context, 0, "abmock_debug_info");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet("LaunchConfigCenterRepo", launchKeys);
        editor.putStringSet("UnRegisterConfigCenterRepo", unregisterKeys);
        editor.putStringSet("LibraConfigCenterRepo", libraKeys);
        editor.putStringSet("PreciseExposureManagerRepo", preciseKeys);
        editor.putStringSet("ConfigMetaDataManagerRepo", metaKeys);
        editor.putStringSet("ConfigCenterRepo", configKeys);
        editor.apply();
    }
}
