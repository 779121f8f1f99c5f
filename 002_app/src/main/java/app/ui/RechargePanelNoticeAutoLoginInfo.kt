package app.ui

/**
 * Auto login info
 */
data class RechargePanelNoticeAutoLoginInfo(
    val startUrl: String,
    val targetUrl: String,
    val state: String
)
