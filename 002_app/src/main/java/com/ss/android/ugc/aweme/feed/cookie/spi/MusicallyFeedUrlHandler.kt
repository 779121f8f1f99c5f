/*
 * Maps two log hosts to their replacements only when the host-rewrite config shares an entry with
 * the interceptor's host list. Otherwise every parsed URL is rebuilt with its host kept, and an
 * unparseable URL is returned as given.
 */
package com.ss.android.ugc.aweme.feed.cookie.spi

import app.ui.ListUtils2
import app.ui.ParsedUrl
import app.ui.ServerTimeService
import app.ui.UrlBuilder
import com.ss.android.ugc.aweme.net.interceptor.ApiAlisgInterceptorTTNet

/**
 * Rewrites log hosts when the configured hosts match the interceptor's
 * host list; otherwise the URL is only rebuilt.
 */
class MusicallyFeedUrlHandler : IFeedUrlHandler  {
    override fun rewriteUrl(url: String): String {
        val parsedUrl = ParsedUrl.from(url)
        var host: String? = null
        var builder: UrlBuilder? = null

        // When parsing fails, host and builder both stay null, and each branch then returns the
        // input URL.
        if (parsedUrl != null) {
            host = parsedUrl.host
            builder = parsedUrl.newBuilder()
        }

        if (ListUtils2.containsAny(
                ServerTimeService.INSTANCE.getConfig().hostRewriteSettings.getHosts(),
                ApiAlisgInterceptorTTNet.musicallyFeedHosts
            )
        ) {
            if (builder == null) return url
            // Hosts are matched as exact strings: log-a becomes log-b and rtlog-a becomes rtlog-b.
            // Any other host keeps its name.
            if ("log-a.service.example" == host) {
                builder.hostname("log-b.service.example")
            } else if ("rtlog-a.service.example" == host) {
                builder.hostname("rtlog-b.service.example")
            }
            return builder.build().url().toString() ?: url
        } else {
            if (builder == null) return url
            return builder.build().url().toString() ?: url
        }
    }
}
