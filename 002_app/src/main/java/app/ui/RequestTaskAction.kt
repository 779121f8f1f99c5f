/*
 * Turns the callback-based task request into a suspending call. A fresh subject is shared by two
 * callback wrappers passed to the task API, and the caller suspends on that subject until it is
 * completed with a TaskResult.
 */
package app.ui

import kotlin.jvm.internal.AwS577S0100000_12_I1
import kotlin.jvm.internal.AwS607S0100000_12_I1

internal suspend fun requestTaskAction(
    tag: String?,
    taskType: Int,
    taskName: String?,
    startTime: Long?,
    timeoutSeconds: Int,
    expectedCount: Int?,
    traceId: String?,
    pageSize: Int?,
    deadline: Long?,
    inputTimeoutMs: Long?,
    flags: Int,
): TaskResult {
    TraceLogger.begin("TaskApiUtilsKt@ac6a.requestTaskAction\$2")
    val __subject = SubjectFactory.create<TaskResult>()
    // All eleven parameters are forwarded in order. The two wrappers hold the same subject and
    // differ only in their numeric argument.
    TaskApi.requestTask(
        tag,
        taskType,
        taskName,
        startTime,
        timeoutSeconds,
        expectedCount,
        traceId,
        pageSize,
        deadline,
        inputTimeoutMs,
        flags,
        AwS607S0100000_12_I1(__subject,0),
        AwS577S0100000_12_I1(__subject,2)
    )
    val __result = __subject.await()
    TraceLogger.end("TaskApiUtilsKt@ac6a.requestTaskAction\$2")
    return __result
}
