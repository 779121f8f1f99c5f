/*
 * Exposes the AI self config setting from AiContentSettings through a lazyString wrapper.
 */
package app.ui

object AiSelfConfigHolder {

    val configValue = lazyString {
        AiContentSettings.aiSelfConfigValue()
    }
}
