/*
 * View state holding an optional AiSummaryInfo, null by default.
 */
package app.ui

data class PoiAiSummaryFeedBannerVMState(
    val aiSummaryInfo: AiSummaryInfo? = null,
) : ViewState
