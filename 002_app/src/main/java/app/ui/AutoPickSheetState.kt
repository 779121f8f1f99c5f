/*
 * Immutable snapshot of the whole sheet: the current card plus earlier history cards, session and
 * render identifiers, and button flags, titles and style.
 */
package app.ui

data class AutoPickSheetState(
    val sessionId: Long,
    val renderId: Long,
    val cardState: AutoPickCardState,
    val historyCards: List<AutoPickCardState>,
    val scrollToLatestRevision: Long,
    val canInteract: Boolean,
    val showClose: Boolean,
    val showNext: Boolean,
    val primaryButtonStyle: AutoPickButtonStyle,
    val autoCutButtonTitle: String,
    val nextButtonTitle: String,
    val debugConfig: DebugConfig,
)
