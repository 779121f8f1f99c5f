/*
 * Holds one network request: raw URL, parsed and sanitized URLs, headers, domains before and after
 * TNC, tracing ids, and optional legacy event and performance node.
 */
package app.ui

import java.net.URL

data class NetworkRequest2(
    val url: String,
    val urlObj: URL?,
    val sanitizedUrl: URL?,
    val requestHeaders: Map<String, String>,
    val rawDomainBeforeTnc: String?,
    val rawDomainAfterTnc: String?,
    val pnsEventId: String?,
    val traceTaskId: String?,
    val legacyEvent: NetworkApiEvent?,
    val performanceNode: PerformanceNode?
): BaseRequest() {
    /**
     * Every field is printed under the label Request rather than NetworkRequest2.
     */
    override fun toString(): String {
        return "Request(url=$url, urlObj=$urlObj, sanitizedUrl=$sanitizedUrl, requestHeaders=$requestHeaders, " +
            "rawDomainBeforeTnc=$rawDomainBeforeTnc, rawDomainAfterTnc=$rawDomainAfterTnc, pnsEventId=$pnsEventId, " +
            "traceTaskId=$traceTaskId, legacyEvent=$legacyEvent, performanceNode=$performanceNode)"
    }
}
