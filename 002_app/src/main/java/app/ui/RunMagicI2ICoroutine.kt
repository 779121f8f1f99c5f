/*
 * Turns the host's callback flow into a suspend call: it stores the progress callback and
 * continuation under the task id, dispatches, then suspends until resumed.
 */
package app.ui

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun RunMagicI2ICoroutine(
    taskGroup: TaskGroup,
    host: EditorHost,
    onProgress: (Float) -> Unit
): MagicResult = suspendCancellableCoroutine { cont ->
    val taskId = taskGroup.request.taskId

    // 注册回调 & continuation
    host.progressCallbacks[taskId] = onProgress
    // Progress starts at zero.
    onProgress(0f)
    cont.invokeOnCancellation {
        // 协程取消时清理
        host.progressCallbacks.remove(taskId)
        host.continuations.remove(taskId)
    }

    host.continuations[taskId] = cont

    // 向视图层发起请求
    host.dispatch(taskId, taskGroup)
}
