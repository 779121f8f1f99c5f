/*
 * Parses the URL and swaps api-d for api-e when the host matches exactly. Other hosts are rebuilt
 * with their name kept, and a URL that fails to parse is returned as given.
 */
package com.ss.android.ugc.aweme.feed.cookie.spi

import app.ui.ParsedUrl
import app.ui.UrlBuilder

/**
 * Rewrites the main API host to its alternate endpoint.
 */
class TikTokFeedUrlHandler : IFeedUrlHandler  {
    override fun rewriteUrl(url: String): String {
        val parsedUrl = ParsedUrl.from(url)
        var host: String? = null
        var builder: UrlBuilder? = null

        if (parsedUrl != null) {
            host = parsedUrl.host
            builder = parsedUrl.newBuilder()
        }

        // A null builder means parsing failed, so the elvis returns the input.
        builder?.let { b ->
            if (host == "api-d.service.example") {
                b.hostname("api-e.service.example")
            }
            return b.build().url().toString() ?: url
        } ?: return url
    }
}
