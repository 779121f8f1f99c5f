/*
 * Caches Boolean "is_collect_end" on first access, default false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderS {
    val isEnabled by lazy { SettingsManager.LIZLLL().LJIIIIZZ("is_collect_end", Boolean::class.java, false) as Boolean }
}
