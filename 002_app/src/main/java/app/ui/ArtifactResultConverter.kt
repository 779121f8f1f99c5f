/*
 * Turns a node's runtime state into the result object the UI shows, checking each state type in
 * turn. Progress values are clamped to the 0–100 range. A successful node's "download_item_list"
 * output is loaded through the artifact factory service. A pending state gives null because no
 * result is known yet.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * 节点执行结果
 *
 */
suspend fun BaseState.toResult(): NodeResult? {
    if (this == DefaultState) return EmptyNodeResult
    if (this is RunningState) {
        // coerceIn keeps progress in 0..100, so 150 becomes 100 and -5 becomes 0.
        return ProgressResult(
            progress = this.progress.coerceIn(0, 100),
            detail = this.detail
        )
    } else if (this is StepProgressState) {
        return StepProgressResult(
            progress = this.progress.coerceIn(0, 100),
            detail = this.detail
        )
    } else if (this is SkippedState) {
        return SkippedResult
    } else if (this is FailureInfo) {
        return FailedResult(this.error, this.detail)
    } else if (this is PendingState) {
        // 边界条件，还没跑还不知道结果，稍后跑了再设置结果
        return null
    } else if (this is NodeSuccessOutput) {
        // A missing key or a loader result that is not a List both end up as an empty ListResult.
        val result = this.outputs["download_item_list"]
        return ListResult((result?.let {
            ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                .loadArtifacts(it, ArtifactListType().getType())
        } as? List<*>)
            ?: emptyList<Any>())
    } else {
        // Any other state type stops with an exception.
        throw NoWhenBranchMatchedException()
    }
}
