/*
 * Turns the rich style setting into a flag: values 1 and 2 enable rich text, and any other value
 * disables it.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object RichTextConfig {
    val richTextEnabled: Boolean by lazyLightweight {
        val exp =
            SettingsManager.getInstance().getValueSafely("search_related_or_complete_word_rich_style_mode")
        when (exp) {
            1, 2 -> true
            else -> false
        }
    }
}
