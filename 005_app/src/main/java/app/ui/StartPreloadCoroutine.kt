/*
 * Reports the network-start event for the given key, then fetches the prefetch request and returns
 * its result holder, which may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse

private suspend fun SmartSearchVisionPrefetcher.startPreload(
  requestModel: PrefetchParams,
  eventKey: String
): RequestInfoHolder<VisualSearchGeneralResponse>? {
  VisualSearchPerformanceMonitor.reportEvent(
    event = BitmapEndEvent.START_NETWORK,
    params = eventKey,
  )
  return NetworkClient
    .fetch(
      model = requestModel,
      baseUrl = "",
    )
}
