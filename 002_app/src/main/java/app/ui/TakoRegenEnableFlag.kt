/*
 * Reads the Boolean "tako_regen_enable" setting on first call, default false, and keeps that value
 * afterwards.
 */
package app.ui

/**
 * 开关：tako_regen_enable
 */
@FeatureSetting("tako_regen_enable")
internal object TakoRegenEnableFlag {

    private val flagValue: Boolean by lazy {
        SettingServiceUtils.service().getBoolValue(
            TakoRegenEnableFlag::class.java,
            "tako_regen_enable",
            false
        )
    }

    fun isEnabled(): Boolean = flagValue
}
