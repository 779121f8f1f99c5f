/*
 * Immutable UI state for bio verification; event fields default to wrappers holding null, with
 * isClosed false and no result.
 */
package app.ui

data class BioVerifyState(
    val isLoading: EventWrapper<Boolean> = EventWrapper(null),
    val info: EventWrapper<BioVerifyInfo> = EventWrapper(null),
    val bioResult: EventWrapper<BioResult> = EventWrapper(null),
    val isDone: EventWrapper<Boolean> = EventWrapper(null),
    val isClosed: Boolean = false,
    val result: OcrVerifyResult? = null,
)
