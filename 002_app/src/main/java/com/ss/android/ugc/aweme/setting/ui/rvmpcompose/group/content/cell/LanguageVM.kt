/*
 * Builds the language settings cell and opens the caption settings screen. A translateSource
 * passed to the constructor decides in init whether the state is updated to show the language
 * panel, and openLanguageSetting reports the LANGUAGE item before routing.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ContentSettingsItem
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.IconRegistry
import app.ui.LanguageCellAction
import app.ui.LanguageState
import app.ui.SettingsReporter
import app.ui.StringUtils4
import app.ui.ViewState
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM

class LanguageVM(@JvmField val translateSource: String?) : BaseCellSettingsVM() {

    /**
     * Only translate_tts or translate_subtitle turn the panel on; null or any other value, such as
     * translate_menu, leaves the state untouched.
     */
    init {
        if (translateSource != null &&
            ("translate_tts" == translateSource || "translate_subtitle" == translateSource)
        ) {
            setState { copy(showLanguagePanel = true) }
        }
    }

    override fun defaultState(): ViewState {
        return LanguageState(
            IconRegistry.primaryIcon,
            IconRegistry.secondaryIcon,
            2131837436,
            null,
            null,
            null,
            LanguageCellAction(this),
            this::setOpenLanguageSettingRepeat,
            false
        )
    }

    fun openLanguageSetting(context: Context, enterMethod: String) {
        SettingsReporter.report(ContentSettingsItem.LANGUAGE.key)
        // When StringUtils4.isNotEmpty accepts enterMethod, enter_language_setting is logged and
        // the value is forwarded to the route. Otherwise nothing is logged and setting_page is
        // sent as enter_method, so both paths open the same screen.
        if (StringUtils4.isNotEmpty(enterMethod)) {
            val eventParams = EventParams3()
            eventParams.putEncoded("enter_from", "settings_page")
            eventParams.putEncoded("enter_method", enterMethod)
            EventLogger2.logEvent("enter_language_setting", eventParams.values)
            SmartRouter.buildRoute(context, "//display/caption/setting_compose")
                .withParam("enter_method", enterMethod)
                .open()
        } else {
            SmartRouter.buildRoute(context, "//display/caption/setting_compose")
                .withParam("enter_method", "setting_page")
                .open()
        }
    }

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {

    }
}
