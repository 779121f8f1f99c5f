package app.ui

/**
 * Diagnostics info about a stage of the pick funnel.
 */
data class PickFunnelInfo(
    val stage: PickEventType,
    val deltaMs: Long,
    val loadingType: String,
    val isFirstTry: Boolean,
    val isRepick: Boolean,
    val cancelReason: CancelReason?
)
