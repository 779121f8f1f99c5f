/*
 * Marks the profile entry as read by storing a read timestamp one past the latest terminal status,
 * then emits on the changes flow. Logging brackets the write. A missing terminal status skips both
 * the write and the emission.
 */
package app.ui

import com.ss.android.ugc.tools.aichateditor.history.AIChatEditorAutoCutFeatureProvider

suspend fun AIChatEditorAutoCutFeatureProvider.MarkProfileEntryReadCoroutine() {
    AppLogger.info(
        "AIChatEditorAutoCutProvider",
        "[ReadDot] markProfileEntryAsReadIfNeed: enter, profileLocalTs=${getProfileLastReadTimestamp()}, draftBoxLocalTs=${getDraftBoxLastReadTimestamp()}"
    )
    // A null here means there is no terminal status, so the stored profile timestamp stays
    // unchanged.
    val latestTs = readLatestTerminalTs()
    if (latestTs == null) {
        AppLogger.info(
            "AIChatEditorAutoCutProvider",
            "[ReadDot] markProfileEntryAsReadIfNeed: no terminal status, skip"
        )
        return
    }
    // Stored value is one past the latest terminal status, so that status counts as read.
    val nextTs = latestTs + 1
    AppLogger.info(
        "AIChatEditorAutoCutProvider",
        "[ReadDot] markProfileEntryAsReadIfNeed: write profileTs=$nextTs (was=${getProfileLastReadTimestamp()})"
    )
    // For example, a latest terminal timestamp of 500 is written as 501.
    setProfileLastReadTimestamp(nextTs)
    // The emission does not suspend. A false result is only logged, so subscribers may miss this
    // signal.
    val emitOk = changes.tryEmit(Unit)
    AppLogger.info(
        "AIChatEditorAutoCutProvider",
        "[ReadDot] markProfileEntryAsReadIfNeed: after write profileTs=${getProfileLastReadTimestamp()}, tryEmit=$emitOk, subscribers=${changes.subscriptionCount.value}"
    )
}
