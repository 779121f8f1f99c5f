/*
 * Records each bundle status in state, and on the three terminal statuses clears the generating
 * state and tracks the latest version id. Pending suggestions are applied only when the status is
 * READY and that id differs from the one seen before.
 */
package app.ui

import kotlinx.coroutines.flow.update

internal suspend fun CreateStore.handleStatus(newStatus: BundleStatus) {
    TraceLogger.begin("CreateStore@2853.bindInputs\$6")
    _state.update { it.copy(bundleStatus = newStatus) }
    when (newStatus) {
        BundleStatus.READY, BundleStatus.FINISHED_NO_BUNDLE, BundleStatus.DOWNLOAD_FAILED -> {
            var hasNewVersion = false
            resetGeneratingState(triggerRestore = true)
            val version = _state.value.latestVersion
            val versionId = version?.versionId
            // A missing or empty id leaves lastVersionId untouched, so hasNewVersion stays false
            // and no suggestions are applied.
            if (versionId != null && versionId.length > 0) {
                hasNewVersion = versionId != lastVersionId
                lastVersionId = versionId
            }
            if (newStatus == BundleStatus.READY && hasNewVersion) {
                applyPendingSuggestions(skipStateUpdate = null)
            }
        }
        BundleStatus.IDLE, BundleStatus.WAITING_FOR_DOWNLOAD -> {
        }
    }
    TraceLogger.end("CreateStore@2853.bindInputs\$6")
}
