/*
 * Loads TakoReplaceSetting from "tako_replace_setting" once, defaulting to soft replace on with
 * minTextLength 6.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object SettingHolderC {
    val replaceSetting by lazy {
        SettingsManager.LIZLLL().LJIIIIZZ(
            "tako_replace_setting",
            TakoReplaceSetting::class.java,
            TakoReplaceSetting(enableSoftReplace = true, minTextLength = 6)
        ) as TakoReplaceSetting
    }
}
