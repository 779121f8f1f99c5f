/*
 * Fetches the main package and the script as two concurrent tasks in the given scope and delivers
 * one merged FetchResult7 through the continuation instead of returning it. Each branch resumes
 * the continuation once, so the caller must pass one that has not been resumed. If the scope is no
 * longer active after both awaits, a FAILED result with message "-1" is delivered instead of the
 * merge.
 */
package app.ui

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun mainPackageAndScriptCombiner(continuation: CancellableContinuation2<FetchResult7>, scope: CoroutineScope, fetcher: MainPackageAndScriptFetcher) {
    TraceLogger.enter("MainPackageAndScriptFetcher@cb75.fetchMainPackageAndScript\$2\$1")
    // Package and script are fetched in parallel, then combined into one result
    val packageDeferred = scope.async { fetchMainPackage(fetcher) }

    val scriptDeferred = scope.async { fetchMainScriptJob(fetcher) }

    // The script task is already running, so awaiting the package first does not make the two
    // fetches run one after the other.
    val packageResult = packageDeferred.await()
    val scriptResult = scriptDeferred.await()
    if (!CoroutineScopeFactory.isActive(scope)) {
        Logger41.info("MainPackageAndScriptFetcher", "fetchMainPackageAndScript not active, return")
        val result = FetchResult7(status = FetchStatus2.FAILED, message = "-1")
        continuation.resume(result)
        TraceLogger.exit("MainPackageAndScriptFetcher@cb75.fetchMainPackageAndScript\$2\$1")
    } else {
        // The version comes from the package result only, and the script's version is dropped.
        val combinedVersion = packageResult.version
        val isSuccess = packageResult.success == true && scriptResult.success == true
        // Gives SUCCESS only when both statuses are SUCCESS, so SUCCESS with FAILED gives FAILED.
        // It is computed apart from isSuccess, so the two fields can disagree.
        val combinedStatus = if (packageResult.status == FetchStatus2.SUCCESS && scriptResult.status == FetchStatus2.SUCCESS) FetchStatus2.SUCCESS else FetchStatus2.FAILED
        // Joins the two messages with one space, so "ok" and "done" give "ok done".
        val combinedMessage = StringBuilderUtils.build(StringBuilderUtils.create().append(packageResult.message).append(' ').append(scriptResult.message))
        val result = FetchResult7(combinedVersion, combinedStatus, isSuccess, combinedMessage)
        Logger41.info("MainPackageAndScriptFetcher", StringBuilderUtils.build(StringBuilderUtils.create().append("fetchMainPackageAndScript, result ").append(result)))
        continuation.resume(result)
        TraceLogger.exit("MainPackageAndScriptFetcher@cb75.fetchMainPackageAndScript\$2\$1")
    }
}
