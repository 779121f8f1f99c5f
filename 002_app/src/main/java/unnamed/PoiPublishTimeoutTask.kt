package unnamed

import com.ss.android.ugc.aweme.poi.api.PoiSearchApi
import kotlinx.coroutines.delay

/**
 * Timeout task of PoiPublishCacheResponseHandler.handelResponse: waits for [diff],
 * then returns a fixed fallback result.
 */
private suspend fun poiPublishTimeoutTask(diff: Long): PoiSearchApi.PoiSearchResultWrapper {
    // Suspends for diff milliseconds. Cancelling the caller ends the wait without producing the
    // fallback.
    delay(diff)
    return PoiSearchApi.PoiSearchResultWrapper(
        Int.MAX_VALUE,
        null,
        null,
        null,
        0,
        0,
        null,
        null,
        null,
        null,
        true
    )
}
