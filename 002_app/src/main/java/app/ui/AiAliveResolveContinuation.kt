/*
 * Emits an AI live item once its task is finished, preferring the item's own local path, then a
 * data-source result, then the task's first result path.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorflowAdapterApi

internal suspend fun resolveAiAliveContent(
  manager: AILiveWorflowAdapterApi,
  item: AiContentItem,
  emitter: SingleEmitter<AiContentItem>,
  resolver: AiAliveContentResolver,
) {
  val state = manager.loadCreateStateById(item.id)
  if (state == null) {
    emitter.onError(RuntimeException("failed to find task from $item"))
    return
  }
  // Any status other than FINISHED is reported as an error.
  if (state.taskInfo.status != "FINISHED") {
    emitter.onError(RuntimeException("task unfinished: $item"))
    return
  }
  if (item.localPath.isNonEmpty()) {
    emitter.onSuccess(item)
    return
  }
  val result = resolver.dataSource.resolve(item.id).firstOrNull()
  if (result != null) {
    Logger.log(AiContentLogTag.tag, "AiAliveCRR", "resolve $item done: $result")
    emitter.onSuccess(result)
    return
  }
  val path = state.taskInfo.results.firstOrNull()
  // With no usable result path, the item ends in the error below.
  if (path.isNonEmpty()) {
    emitter.onSuccess(item.copy(localPath = path))
    return
  }
  emitter.onError(RuntimeException("failed to handleDownloaded $item"))
}
