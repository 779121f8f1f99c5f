/*
 * Builds one merged FetchResult7 for the main package and the script by running both fetches as
 * children of the receiver scope, and returns the merge directly. Without the VE plugin it returns
 * FAILED with message "VE_PLUGIN_NOT_INSTALLED", and no fetch starts. If the scope is inactive
 * after both awaits, it returns FAILED with message "-1". Otherwise the results are merged the
 * same way mainPackageAndScriptCombiner merges them.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.mainResInnerCombiner(fetcher: MainPackageAndScriptFetcher): FetchResult7 {
    TraceLogger.enter("MainPackageAndScriptFetcher@cb75.fetchMainResInner\$2\$1")
    if (!MainPackageAndScriptFetcher.isVePluginInstalled()) {
        Logger41.info("MainPackageAndScriptFetcher", "fetchMainResInner: VE plugin not installed, skip")
        val r1 = FetchResult7(status = FetchStatus2.FAILED, message = "VE_PLUGIN_NOT_INSTALLED")
        TraceLogger.exit("MainPackageAndScriptFetcher@cb75.fetchMainResInner\$2\$1")
        return r1
    }
    // Package and script are fetched in parallel in this scope
    val packageDeferred = async { fetchMainPackageJob(fetcher) }
    // This job starts before either await, so the script fetch runs while the package fetch is
    // still in progress.
    val scriptDeferred = async { fetchMainScriptInnerJob(fetcher) }
    val packageResult = packageDeferred.await()
    val scriptResult = scriptDeferred.await()
    if (!CoroutineScopeFactory.isActive(this)) {
        Logger41.info("MainPackageAndScriptFetcher", "fetchMainPackageAndScript not active, return")
        val r2 = FetchResult7(status = FetchStatus2.FAILED, message = "-1")
        TraceLogger.exit("MainPackageAndScriptFetcher@cb75.fetchMainResInner\$2\$1")
        return r2
    }
    val combinedVersion = packageResult.version
    // Both flags must be true; a package result of true with a script result of false gives false.
    val isSuccess = packageResult.success == true && scriptResult.success == true
    // Gives SUCCESS only when both statuses are SUCCESS. This is worked out separately from
    // isSuccess, so the two fields can differ.
    val combinedStatus = if (packageResult.status == FetchStatus2.SUCCESS && scriptResult.status == FetchStatus2.SUCCESS) FetchStatus2.SUCCESS else FetchStatus2.FAILED
    val combinedMessage = StringBuilderUtils.build(StringBuilderUtils.create().append(packageResult.message).append(' ').append(scriptResult.message))
    val result = FetchResult7(combinedVersion, combinedStatus, isSuccess, combinedMessage)
    Logger41.info("MainPackageAndScriptFetcher", StringBuilderUtils.build(StringBuilderUtils.create().append("fetchMainPackageAndScript, result ").append(result)))
    TraceLogger.exit("MainPackageAndScriptFetcher@cb75.fetchMainResInner\$2\$1")
    return result
}
