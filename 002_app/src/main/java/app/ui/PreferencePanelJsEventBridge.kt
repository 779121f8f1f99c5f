/*
 * Receives events from the front-end page and forwards two of them to PreferencePanelChannel. A
 * confirm click is parsed into an action, preference ids and an entrance, while a
 * preferences-changed event carries only ids. Any other event name is ignored.
 */
package app.ui

import preferencepanel.PreferencePanelChannel

object PreferencePanelJsEventBridge : EventListener {
    private const val TAG = "PreferencePanelJsEventBridge"

    @JvmField
    @Volatile
    var initialized = false

    override fun onJsEvent(event: JsEvent) {
        when (event.name) {
            "ConfirmPreferencesButtonClicked" -> {
                // Null params and a missing key both give APPLY_PREFERENCE_ONLY's raw value.
                val confirmAction = event.params?.let {
                    JsonUtils.getInt(
                        it,
                        "confirm_action",
                        ConfirmAction.APPLY_PREFERENCE_ONLY.rawValue,
                    )
                }
                    ?: ConfirmAction.APPLY_PREFERENCE_ONLY.rawValue
                val preferenceIds = PreferenceIdsParser.parse(event.params)
                // Unknown or missing entrance falls back to the channel's default
                val entrance = event.params?.let { params ->
                    val wire = JsonUtils.getString(params, "entrance", "")
                    if (!wire.isNullOrEmpty()) {
                        PreferenceEntrance.values().firstOrNull { it.wireValue == wire }
                    } else {
                        null
                    }
                } ?: PreferencePanelChannel.defaultEntrance
                // The warning-level log is written before confirm is called, so it records the
                // resolved values even if confirm fails.
                LiveLogger.w(
                    TAG,
                    "FE→Native confirm " +
                        "action=$confirmAction " +
                        "ids=$preferenceIds " +
                        "entrance=${entrance.wireValue}",
                )
                PreferencePanelChannel.confirm(confirmAction, preferenceIds, entrance)
            }

            "quickCoHostPreferencesChanged" -> {
                val ids = PreferenceIdsParser.parse(event.params)
                // Changes are logged at info level and passed on with no action or entrance.
                LiveLogger.i(
                    TAG,
                    "FE→Native preferencesChanged ids=$ids",
                )
                PreferencePanelChannel.onPreferencesChanged(ids)
            }
        }
    }
}
