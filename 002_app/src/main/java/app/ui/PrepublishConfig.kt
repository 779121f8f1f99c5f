/*
 * Reads the prepublish setting once, when the object is initialized. enabled is true only when the
 * setting equals 1.
 */
package app.ui

internal object PrepublishConfig {

    private val settingValue: Int by lazy<Int> {
        SettingServiceWrapper.getValue(IMSettingsKeys.KEY_CAMERA_SEND_PREPUBLISH_IMAGE)
    }

    val enabled: Boolean = settingValue == 1
}
