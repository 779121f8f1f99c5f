/*
 * Logs an HTML prefetch event carrying the URL, its host and the preload flag, then writes a
 * tagged line to the realtime-resource event sink.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.log.AdWebEventLogger

/**
 * Prefetch html.
 */
internal class PrefetchHtmlLambda(
    private val htmlUrl: String,
    private val ad: AwemeRawAd,
    private val preload: Boolean,
    private val logTag: String
) {
    fun run() {
        // The host is taken from htmlUrl so it is sent alongside the full URL.
        val host = UrlUtils.getHost(htmlUrl)
        AdWebEventLogger().logAd(
            PrefetchLogKey,
            ad,
            PrefetchLogParams(htmlUrl, host, preload)
        )
        DefaultEventSink().log(EventSinkKeys.realtimeResource) {
            "$logTag 7@7cec.addShouldInterceptHtmlRequest$1.run()"
        }
    }
}
