/*
 * Writes the message's workflow task id into the ref; any null lookup step leaves the ref
 * untouched.
 */
package app.ui

import kotlin.jvm.internal.Ref

internal suspend fun shouldAcceptMessage(message: String, result: Ref.ObjectRef<String>) {
    val id = AILiveWorkflowProvider.getWorkflowAdapter()?.loadCreateState(message)?.taskInfo?.taskId ?: return
    result.element = id
}
