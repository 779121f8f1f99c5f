/*
 * Runs mainResInnerCoroutine inside a new coroutineScope, so this call returns only after every
 * child coroutine started there has finished.
 */
package app.ui

import kotlinx.coroutines.coroutineScope

suspend fun fetchMainResCoroutine(fetcher: MainPackageAndScriptFetcher): FetchResult7 {
    TraceLogger.enter("MainPackageAndScriptFetcher@cb75.fetchMainRes\$1")
    val r = coroutineScope { mainResInnerCoroutine(fetcher) }
    TraceLogger.exit("MainPackageAndScriptFetcher@cb75.fetchMainRes\$1")
    return r
}
