/*
 * Reads the int setting once on first access. The feature is on only when the value is exactly 1,
 * and the default 0 means off.
 */
package app.ui

@FeatureFlag("tako_input_panel_send_without_hint")
internal object SendWithoutHintFlag {

    private val flagValue: Int by lazy {
        SettingsManager.getIntValue("tako_input_panel_send_without_hint", 0)
    }

    val isSendWithoutHintEnabled: Boolean
        get() = flagValue == 1
}
