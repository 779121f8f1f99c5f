/*
 * Runs mainResInnerCombiner on the default dispatcher and returns its merged package-and-script
 * result. Inside that context, the combiner's async fetches become children of its scope.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun mainResInnerCoroutine(fetcher: MainPackageAndScriptFetcher): FetchResult7 {
    TraceLogger.enter("MainPackageAndScriptFetcher@cb75.fetchMainResInner\$2")
    val r = withContext(Dispatchers2.DEFAULT) { mainResInnerCombiner(fetcher) }
    TraceLogger.exit("MainPackageAndScriptFetcher@cb75.fetchMainResInner\$2")
    return r
}
