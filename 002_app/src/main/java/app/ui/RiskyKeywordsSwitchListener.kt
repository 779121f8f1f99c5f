/*
 * Reacts to the keyword-filter switch by storing the new state in the view model, sending it to
 * the privacy setting and logging a preference-change event.
 */
package app.ui

import X.EventLoggerProvider
import X.MapBuilders
import X.SettingDispatchers
import X.SettingScopes
import android.widget.CompoundButton
import com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.RiskyKeywordsSettingFragment

class RiskyKeywordsSwitchListener(
    private val fragment: RiskyKeywordsSettingFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val vM = fragment.viewModel
        // Acts only when the switch differs from the stored setting, so setting it to the current
        // value triggers no update and no event.
        if (isChecked != vM.privacySettingsFeature.isKeywordFilterOn()) {
            vM.keywordFilterEnabled.setValue(isChecked)
            // The setting takes 1 for on and 2 for off; the first callback calls
            // onKeywordFilterUpdated and the second is empty.
            vM.privacySettingsFeature.updateSetting(
                "dm_filter_keyword",
                if (isChecked) 1 else 2,
                SettingScopes.current(),
                SettingDispatchers.current(),
                { vM.onKeywordFilterUpdated() },
                { },
                true
            )
            EventLoggerProvider.get().sendEvent(
                "change_message_preference_permission",
                MapBuilders.of(
                    Pair("enter_from", "privacy_and_safety_settings"),
                    Pair("to_status", if (isChecked) "on" else "off"),
                    Pair("target", "filtered_keywords"),
                    Pair("action_source", "user")
                )
            )
        }
    }
}
