/*
 * Groups a view name, currency and app-store region into one immutable value.
 */
package app.ui

data class RechargePanelNoticeInput(
    val viewName: String,
    val currency: String,
    val appStoreRegion: String,
)
