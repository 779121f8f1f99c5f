/*
 * Suspending form of the report request. The task API receives two callback wrappers that share
 * one subject, and the caller suspends until that subject holds the report string, which is then
 * returned.
 */
package app.ui

import kotlin.jvm.internal.AwS577S0100000_12_I1
import kotlin.jvm.internal.AwS607S0100000_12_I1

internal suspend fun requestTaskReport(
    tag: String?,
    startTime: Long,
    endTime: Long,
    timeoutSeconds: Int
): String? {
    TraceLogger.begin("TaskApiUtilsKt@ac6a.requestTaskReport\$2")
    val __subject = SubjectFactory.create<String>()
    TaskApi.requestReport(
        tag,
        startTime,
        endTime,
        timeoutSeconds,
        AwS607S0100000_12_I1(__subject,1),
        AwS577S0100000_12_I1(__subject,3)
    )
    val __result = __subject.await()
    TraceLogger.end("TaskApiUtilsKt@ac6a.requestTaskReport\$2")
    return __result
}
