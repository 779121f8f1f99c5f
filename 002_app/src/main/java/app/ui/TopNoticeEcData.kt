/*
 * Immutable holder for a commerce top notice, read by TopNoticeEcState. Its durationMs becomes the
 * display delay, ctaName decides whether the notice is reportable, viewData is passed to the
 * commerce action, and suggestType goes into the report params.
 */
package app.ui

/**
 * All fields have defaults. With an empty ctaName the state reports nothing. buttonClickActionType
 * is only logged by the state.
 */
data class TopNoticeEcData(
    val title: String = "",
    val content: String = "",
    val icon: String = "",
    val detailTitle: String = "",
    val detailContent: String = "",
    val ctaName: String = "",
    val buttonClickActionType: Int = 0,
    val viewData: String = "",
    val isGeckoResource: Boolean = false,
    val durationMs: Long = 10000,
    val msgId: String = "",
    val suggestionTemplateId: String = "",
    val cardName: String = "",
    val countDown: Int = 0,
    val suggestType: String = "",
    val eventExtra: Map<String, String>? = null,
    val suggestionId: String = ""
) {
    /**
     * The output is labelled LiveCenterTopNoticeECData, not with the class name.
     */
    override fun toString(): String =
        "LiveCenterTopNoticeECData(title=$title, content=$content, icon=$icon, detailTitle=$detailTitle, " +
            "detailContent=$detailContent, ctaName=$ctaName, buttonClickActionType=$buttonClickActionType, " +
            "viewData=$viewData, isGeckoResource=$isGeckoResource, durationMs=$durationMs, msgId=$msgId, " +
            "suggestionTemplateId=$suggestionTemplateId, cardName=$cardName, countDown=$countDown, " +
            "suggestType=$suggestType, eventExtra=$eventExtra, suggestionId=$suggestionId)"
}
