/*
 * Supplies the highlight mode setting as an Int through a lazyLightweight delegate.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object HighlightStyle {
    val styleMode: Int by lazyLightweight {
        SettingsManager.getInstance().getValueSafely("search_related_or_complete_word_highlight_mode")
    }
}
