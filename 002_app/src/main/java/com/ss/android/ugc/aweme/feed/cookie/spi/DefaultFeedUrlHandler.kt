/*
 * Parses the URL and, for one exact host, swaps in one of two replacement hosts according to the
 * host-rewrite config. Other parsed hosts go through the builder unchanged, and an unparseable URL
 * is returned as given.
 */
package com.ss.android.ugc.aweme.feed.cookie.spi

import app.ui.ListUtils2
import app.ui.ParsedUrl
import app.ui.ServerTimeService
import com.ss.android.ugc.aweme.net.interceptor.ApiAlisgInterceptorTTNet

/**
 * Rewrites the feed API host; the target host depends on whether the
 * configured hosts match the interceptor's default host list.
 */
class DefaultFeedUrlHandler : IFeedUrlHandler  {
    override fun rewriteUrl(url: String): String {
        val parsedUrl = ParsedUrl.from(url)
        val host = parsedUrl?.host
        var builder = parsedUrl?.newBuilder()

        // One shared entry between the configured hosts and the default feed hosts is enough to
        // take this branch, which maps api-a to api-b.
        if (ListUtils2.containsAny(
                ServerTimeService.INSTANCE.getConfig().hostRewriteSettings.getHosts(),
                ApiAlisgInterceptorTTNet.defaultFeedHosts
            )
        ) {
            builder?.let { b ->
                if (host == "api-a.service.example") {
                    b.hostname("api-b.service.example")
                }
                return b.build().url().toString() ?: url
            } ?: return url
        }

        // In the no-match branch api-a maps to api-c. If parsing failed, builder is null and the
        // input URL comes back untouched.
        builder?.let { b ->
            if (host == "api-a.service.example") {
                b.hostname("api-c.service.example")
            }
            return b.build().url().toString() ?: url
        } ?: return url
    }
}
