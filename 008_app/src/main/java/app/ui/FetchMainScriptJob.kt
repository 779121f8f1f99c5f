/*
 * Checks on the IO dispatcher whether the script needs a forced update and returns processScript's
 * result; it differs from fetchMainScriptInnerJob only in its trace tag.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun fetchMainScriptJob(fetcher: MainPackageAndScriptFetcher): FetchResult7 {
    TraceLogger.enter("MainPackageAndScriptFetcher@cb75.fetchMainPackageAndScript\$2\$1\$fetchMainScriptJob\$1")
    val d = withContext(IoDispatcher.IO) { needForceUpdateScript(fetcher) }
    val r = fetcher.processScript(d)
    TraceLogger.exit("MainPackageAndScriptFetcher@cb75.fetchMainPackageAndScript\$2\$1\$fetchMainScriptJob\$1")
    return r
}
