/*
 * Reads the task status for one creation ID from the given service, and times the call between
 * begin and end marks sharing the compute transform tag ending in $2.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationService

/**
 * AIGCArchNewFrameworkDraftTools — 计算综合状态变换测速埋点。
 */
suspend fun ComputeStatusAltTransformCoroutine(
    service: AIGCWorkflowCreationService,
    creationId: String,
): Any? {
    TraceLogger.begin("AIGCArchNewFrameworkDraftTools@d6e0.computeOverallStatusByCreationId\$transform\$2")
    return service.getTaskStatus(creationId).also {
        TraceLogger.end("AIGCArchNewFrameworkDraftTools@d6e0.computeOverallStatusByCreationId\$transform\$2")
    }
}
