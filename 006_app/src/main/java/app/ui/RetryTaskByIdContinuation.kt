/*
 * Retries a task by asking the adapter which framework owns taskId and dispatching to the matching
 * retry path: the static old-framework helper or the new-framework handler.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter
import kotlinx.coroutines.CoroutineScope

/**
 * [AILiveWorkflowAdapter] 的 retryTaskByTaskId 继续体：按任务所属框架重试 [taskId]。
 */
internal class RetryTaskByIdContinuation(
    private val adapter: AILiveWorkflowAdapter,
    private val taskId: String,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(p1: CoroutineScope) {
    TraceLogger.begin("AILiveWorkflowAdapter@f171.retryTaskByTaskId$1")
    when (this.adapter.resolveTaskFramework(this.taskId)) {
      DraftState2.OLD_FRAMEWORK -> {
        BaseAIGCWorkflowAdapter.retryOldFrameworkTask(this.adapter, this.taskId)
      }
      DraftState2.NEW_FRAMEWORK -> {
        this.adapter.newFrameworkHandler().retryTask(this.taskId)
      }
      // A task with no resolved framework is left untouched, and only the trace is closed.
      DraftState2.NONE -> {
      }
    }
    TraceLogger.end("AILiveWorkflowAdapter@f171.retryTaskByTaskId$1")
  }
}
