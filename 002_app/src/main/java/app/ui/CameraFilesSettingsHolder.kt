/*
 * Reads a DMCameraFilesManagementSettingsConfig once, keyed by its class name, with settingsConfig
 * as the default.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.creation.config.DMCameraFilesManagementSettingsConfig

object CameraFilesSettingsHolder {
    val settingsConfig = DMCameraFilesManagementSettingsConfig(true, (24 * 60 * 60 * 1000L))
    val config by lazy {
        SettingsManager.LIZLLL().LJIIIIZZ(settingsConfig::class.java.name, settingsConfig::class.java, settingsConfig) as DMCameraFilesManagementSettingsConfig
    }

    /**
     * True only when the loaded config is valid and AppLauncherConfig.enableFrontierModel is off;
     * cached after first use.
     */
    val isValid by lazy { config.isValid && !AppLauncherConfig.enableFrontierModel }
}
