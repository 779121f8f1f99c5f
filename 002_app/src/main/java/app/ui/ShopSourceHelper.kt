/*
 * Derives shop display values and a tracking source label from raw maps and strings.
 * getTrackSource first runs normalizeSource, which folds free-form source names into a few
 * canonical keys, and then maps those keys to tracking labels.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import java.util.Locale

object ShopSourceHelper {

    @JvmStatic
    fun getShopDomain(attributes: Map<String, String>?): String? {
        if (attributes == null || attributes.isEmpty()) return null
        var domain = attributes["domain_for_display"]
        // Only an empty display domain falls back to shop_domain; a blank but non-empty one is
        // kept and ends as null below.
        if (domain == null || domain.length <= 0) {
            domain = attributes["shop_domain"] ?: return null
        }
        if (!domain.isBlank()) {
            // Bare domains get a scheme so the host can be parsed.
            val url = if (!domain.contains("://")) "https://$domain" else domain
            // Only the parsed host is returned; a null or blank host gives null.
            val host = UriProtector.parse(url).host
            if (host != null && !host.isBlank()) return host
        }
        return null
    }

    @JvmStatic
    fun getExternalShopName(attributes: Map<String, String>?): String? {
        if (attributes != null) {
            val value = attributes["external_shop_name"]
            if (value != null && !value.isBlank()) return value
        }
        return null
    }

    @JvmStatic
    fun getTrackSource(source: String?): String {
        // Example: "Feed-Main" normalizes to feed_main, matches feed, and is tracked as video.
        val normalized = normalizeSource(source)
        if (normalized != null) {
            when (normalized) {
                "shop_page" -> return "shop"
                "search" -> return "search"
                "feed" -> return "video"
                "inbox" -> return "inbox"
                "thank_you_page" -> return "thank_you_page"
                "order_details" -> return "order_details"
                "pdp_recommend" -> return "pdp_shop_recommend"
            }
        }
        // Unmapped sources return the raw input, not the normalized form, so " Profile " keeps its
        // spaces; null gives unknown.
        return source ?: "unknown"
    }

    @JvmStatic
    fun normalizeSource(source: String?): String? {
        if (source == null) return null
        val normalized = source.trim()
            .lowercase(Locale.ROOT)
            .replace('-', '_')
            .replace(' ', '_')
        if (normalized.isBlank()) return null
        // Order matters: exact keys are tested first, then search before inbox and feed, so
        // search_feed becomes search.
        return when {
            normalized == "pdp_recommend" -> "pdp_recommend"
            normalized == "shop_page" -> "shop_page"
            normalized == "thank_you_page" -> "thank_you_page"
            normalized == "order_details" -> "order_details"
            normalized.contains("search") -> "search"
            normalized.contains("inbox") ||
                normalized.contains("message") ||
                normalized.contains("im") -> "inbox"
            normalized.contains("feed") ||
                normalized.contains("foryou") ||
                normalized.contains("following") ||
                normalized.contains("video") ||
                normalized == "homepage_hot" -> "feed"
            else -> normalized
        }
    }
}
