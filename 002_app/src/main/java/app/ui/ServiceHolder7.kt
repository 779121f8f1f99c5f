/*
 * Exposes AppSettingsProvider as AppRuntimeSettings, resolved lazily on first access.
 */
package app.ui

object ServiceHolder7 {

    val service: AppRuntimeSettings by lazy {
        AppSettingsProvider
    }
}
