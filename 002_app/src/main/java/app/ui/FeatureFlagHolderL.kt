/*
 * Reads Boolean "key_yiguide_report_usage" once on first access, default false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderL {
    val reportUsingYiGuide by lazy { SettingsManager.LIZLLL().LJIIIIZZ("key_yiguide_report_usage", Boolean::class.java, false) as Boolean }
}
