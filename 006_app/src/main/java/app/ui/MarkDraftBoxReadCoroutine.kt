/*
 * Marks the draft box as read by storing a read timestamp one past the latest terminal status,
 * then signals subscribers through the changes flow. Local timestamps are logged before and after
 * the write. With no terminal status, nothing is written or emitted.
 */
package app.ui

import com.ss.android.ugc.tools.aichateditor.history.AIChatEditorAutoCutFeatureProvider

suspend fun AIChatEditorAutoCutFeatureProvider.MarkDraftBoxReadCoroutine() {
    AppLogger.info(
        "AIChatEditorAutoCutProvider",
        "[ReadDot] markDraftBoxAsReadIfNeed: enter, profileLocalTs=${getProfileLastReadTimestamp()}, draftBoxLocalTs=${getDraftBoxLastReadTimestamp()}"
    )
    val latestTs = readLatestTerminalTs()
    if (latestTs == null) {
        AppLogger.info(
            "AIChatEditorAutoCutProvider",
            "[ReadDot] markDraftBoxAsReadIfNeed: no terminal status, skip"
        )
        return
    }
    // Stored value is one past the latest terminal status, so that status counts as read.
    val nextTs = latestTs + 1
    AppLogger.info(
        "AIChatEditorAutoCutProvider",
        "[ReadDot] markDraftBoxAsReadIfNeed: write draftBoxTs=$nextTs (was=${getDraftBoxLastReadTimestamp()})"
    )
    // For example, a latest terminal timestamp of 1000 is stored as 1001.
    setDraftBoxLastReadTimestamp(nextTs)
    // tryEmit does not suspend. Its result only reports whether the changes flow accepted the
    // signal; it is logged and never retried.
    val emitOk = changes.tryEmit(Unit)
    AppLogger.info(
        "AIChatEditorAutoCutProvider",
        "[ReadDot] markDraftBoxAsReadIfNeed: after write draftBoxTs=${getDraftBoxLastReadTimestamp()}, tryEmit=$emitOk, subscribers=${changes.subscriptionCount.value}"
    )
}
