/*
 * Checks on the IO dispatcher whether the main package needs a forced update, then passes that
 * decision to processPackage and returns its result.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun fetchMainPackageJob(fetcher: MainPackageAndScriptFetcher): FetchResult7 {
    TraceLogger.enter("MainPackageAndScriptFetcher@cb75.fetchMainResInner\$2\$1\$fetchMainPackageJob\$1")
    val d = withContext(IoDispatcher.IO) { needForceUpdateMainPackage(fetcher) }
    val r = fetcher.processPackage(d)
    TraceLogger.exit("MainPackageAndScriptFetcher@cb75.fetchMainResInner\$2\$1\$fetchMainPackageJob\$1")
    return r
}
