/*
 * Logs an ad event, then forwards the track URL list matching the action, with the raw ad's
 * creative id and log extra, to AdEventLogger2.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Utility for logging various ad track events.
 */
object AdTrackReporter {
    @JvmStatic
    fun reportTrack(logger: SearchAdEventLogger, event: AdEvent, aweme: Aweme?, action: String) {
        logger.logAd(event)
        // A null aweme still gets the event logged; only the track forwarding is skipped.
        aweme ?: return
        // An action other than click, show or play yields null URLs, yet logTrack is still called
        // whenever the raw ad exists.
        val urls = when (action) {
            "click" -> aweme.awemeRawAd?.clickTrackUrlList
            "show" -> aweme.awemeRawAd?.trackUrlList
            "play" -> aweme.awemeRawAd?.playTrackUrlList
            else -> null
        }
        aweme.awemeRawAd?.let { ad ->
            AdEventLogger2.logTrack(action, urls, ad.creativeId, ad.logExtra)
        }
    }
}
