/*
 * Immutable holder for the text, icons, call-to-action and reporting identifiers of a top notice;
 * every field has a default, so an instance can be built from partial input.
 */
package app.ui

/**
 * The default display time, durationMs, is 10000 ms, which is 10 seconds.
 */
data class TopNoticeData(
    val title: String = "",
    val content: String = "",
    val subContent: String = "",
    val iconUrl: String = "",
    val bigIconUrl: String = "",
    val isGeckoResource: Boolean = false,
    val ctaText: String = "",
    val action: String = "",
    val durationMs: Long = 10000,
    val msgId: String = "",
    val suggestionTemplateId: String = "",
    val cardName: String = "",
    val eventExtra: Map<String, String>? = null,
    val suggestionId: String = ""
) {
    /**
     * The text is labelled LiveCenterTopNoticeData, not with the class name.
     */
    override fun toString(): String =
        "LiveCenterTopNoticeData(title=$title, content=$content, subContent=$subContent, iconUrl=$iconUrl, " +
            "bigIconUrl=$bigIconUrl, isGeckoResource=$isGeckoResource, ctaText=$ctaText, action=$action, " +
            "durationMs=$durationMs, msgId=$msgId, suggestionTemplateId=$suggestionTemplateId, " +
            "cardName=$cardName, eventExtra=$eventExtra, suggestionId=$suggestionId)"
}
