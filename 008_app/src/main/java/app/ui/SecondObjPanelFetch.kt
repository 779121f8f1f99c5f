/*
 * Wraps one fetch of panel data for the given request, returning the fetcher's Result unchanged
 * between two TraceLogger calls.
 */
package app.ui

class SecondObjPanelFetch(
  private val fetcher: PanelFetcher,
  private val request: PanelRequest
) {
  suspend operator fun invoke(): Result<PanelItemData> {
    TraceLogger.enter("SecondObjCombineRepo@822a.fetchPanelData\$2\$reqDeferredList\$1\$1")
    val result = fetcher.fetch(request)
    TraceLogger.exit("SecondObjCombineRepo@822a.fetchPanelData\$2\$reqDeferredList\$1\$1")
    return result
  }
}
