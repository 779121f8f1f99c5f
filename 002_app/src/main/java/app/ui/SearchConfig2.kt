/*
 * Exposes the search_config setting, untyped, through a lazyLightweight delegate.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object SearchConfig2 {
    val config: Any? by lazyLightweight {
        SettingsManager.getInstance().getValueSafely("search_config")
    }
}
