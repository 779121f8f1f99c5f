package app.ui

/**
 * Notice data
 */
data class RechargePanelNoticeData(
    val id: String?,
    val title: String?,
    val content: String?,
    val schemaUrl: String?,
    val schemaText: String?,
    val closable: Boolean,
    val isInfoIcon: Boolean,
    val maxViewCount: Int,
    val dayLimit: Int,
    val autoLogin: RechargePanelNoticeAutoLoginInfo?,
    val linkExternalBrowser: Boolean
)
