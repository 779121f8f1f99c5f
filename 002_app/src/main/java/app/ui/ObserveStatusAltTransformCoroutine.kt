/*
 * Reads the task status for one creation ID from the given service, and times the call between
 * begin and end marks sharing the observe transform tag ending in $2.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationService

/**
 * AIGCArchNewFrameworkDraftTools — 观察综合状态变换测速埋点。
 */
suspend fun ObserveStatusAltTransformCoroutine(
    service: AIGCWorkflowCreationService,
    creationId: String,
): Any? {
    TraceLogger.begin("AIGCArchNewFrameworkDraftTools@d6e0.observeOverallStatusByCreationId\$transform\$2")
    return service.getTaskStatus(creationId).also {
        TraceLogger.end("AIGCArchNewFrameworkDraftTools@d6e0.observeOverallStatusByCreationId\$transform\$2")
    }
}
