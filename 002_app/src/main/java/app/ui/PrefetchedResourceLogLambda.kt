/*
 * Logs a prefetched-resource event for the holder's ad, then writes a tagged line to the
 * realtime-resource sink.
 */
package app.ui

import com.ss.android.ugc.aweme.log.AdWebEventLogger

internal class PrefetchedResourceLogLambda(
    private val adHolder: AdCreativeHolder,
) {
    fun run() {
        // The creative id is sent as a string, together with the ad's log extra and a fixed "0".
        AdWebEventLogger().logAd(
            AdEventKeys.prefetchedResourceLog,
            adHolder.ad.realCreativeId.toString(),
            adHolder.ad.realLogExtra,
            "0"
        )
        DefaultEventSink().log(EventSinkKeys.realtimeResource) {
            "${AdOnlineInterceptor.TAG} 6@ad94.shouldInterceptRequest() 6.1 3"
        }
    }
}
