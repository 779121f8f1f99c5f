/*
 * Reads the workflow status for one creation ID from the given service, and times the call between
 * begin and end marks sharing the observe transform tag ending in $1.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationService

/**
 * AIGCArchNewFrameworkDraftTools — 观察综合状态变换测速埋点。
 */
suspend fun ObserveStatusTransformCoroutine(
    service: AIGCWorkflowCreationService,
    creationId: String,
): Any? {
    TraceLogger.begin("AIGCArchNewFrameworkDraftTools@d6e0.observeOverallStatusByCreationId\$transform\$1")
    return service.getWorkflowStatus(creationId).also {
        TraceLogger.end("AIGCArchNewFrameworkDraftTools@d6e0.observeOverallStatusByCreationId\$transform\$1")
    }
}
