/*
 * Turns an intercepted privacy event into a NetworkCallEvent, filled in from the request's
 * headers, query parameters and the invoke context's extras. create reads pass-through values and
 * asks the event's apiService to strip internal headers and queries. It then classifies the
 * request as hybrid or native and, for the intercepted-request id, adds x-metasec headers
 * describing it. Results land in three places: fields on the network event, logExtras and
 * eventExtras on the privacy event, and ReportParam entries. updateFinalUrl runs last in create
 * and can also be called on its own to fill finalUri from after-call response headers.
 */
package app.ui

import com.bytedance.helios.network.NetworkComponent
import com.bytedance.helios.network.api.consumer.ReportParam
import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.net.URLDecoder
import kotlin.text.v

object NetworkEventFactory {

    // Builds the network event for a privacy event; 400203 is the id of the intercepted network request.
    @JvmStatic
    fun create(event: PrivacyEvent): NetworkCallEvent? {
        // No network service for this invoke id means no event, and callers get null.
        val service = NetworkComponent.selectService(event.invokeContext.id) ?: return null
        val networkEvent = NetworkCallEvent(event, service)
        val privacyEvent = networkEvent.event
        // pns_hybrid is read as a map, and its webview_channel later marks the request as hybrid.
        val pnsHybrid = (privacyEvent.invokeContext.extraInfo as InvokeExtraInfo?)?.extras?.get("pns_hybrid") as Map<*, *>?
        val webviewChannel = pnsHybrid?.get("webview_channel")?.toString()
        val queries = networkEvent.queryParams()
        val headers = networkEvent.requestHeaders()
        // The lowercase key is tried first. The capitalized one is used only when the lowercase
        // key is absent, not when it maps to an empty list.
        val referers = if (headers != null) headers["referer"] ?: headers["Referer"] else null
        var hasOriginUrl = false
        if (referers != null && referers.isNotEmpty()) {
            // Only the first referer value is logged and reported, and a blank one is skipped.
            val referer = ListProtector.get(referers, 0)
            if (!referer.isBlank()) {
                privacyEvent.logExtras["referer"] = referer
                privacyEvent.reportParams.add(ReportParam("referer", referer, "log_extra", true, true))
            }
        }
        // Ordered map of channel hints gathered below; when none are found it stays empty and is
        // reported as pns-null.
        val bizChannelTrace = LinkedHashMap<String, String>()
        if (headers != null && headers.isNotEmpty()) {
            if (headers.containsKey("x-tt-web-proxy")) {
                privacyEvent.reportParams.add(ReportParam("x-tt-web-proxy", headers["x-tt-web-proxy"], "category", true, true))
            }
            // Unlike the other headers, the whole value list is reported here, not its first
            // element.
            val userAgent: Any = headers["User-Agent"] ?: headers["user-agent"] ?: "pns-null"
            privacyEvent.reportParams.add(ReportParam("user-agent", userAgent, "log_extra", true, true))
            val dataflowId = headers["x-tt-dataflow-id"]?.let { ListProtector.get(it, 0) }
            privacyEvent.reportParams.add(ReportParam("dfid", dataflowId ?: "pns-null", "category", true, true))
            privacyEvent.logExtras["dfid"] = dataflowId
            networkEvent.dataflowId = dataflowId
            if (headers.containsKey("is_isolate")) {
                // True only when the first value is exactly "true"; anything else, e.g. "1",
                // records false and "0".
                val isIsolate = headers["is_isolate"]?.let { ListProtector.get(it, 0) } == "true"
                networkEvent.isIsolate = isIsolate
                bizChannelTrace["is_isolate"] = if (isIsolate) "1" else "0"
                privacyEvent.eventExtras["is_isolate"] = isIsolate
                // The internal header is read first and then asked to be removed from the request,
                // as x-tt-pns-dt-pass-id is below.
                networkEvent.apiService?.removeHeaders(networkEvent, listOf("is_isolate"), true)
            }
            if (headers.containsKey("x-tt-pns-dt-pass-id")) {
                networkEvent.dtPassId = headers["x-tt-pns-dt-pass-id"]?.let { ListProtector.get(it, 0) }
                networkEvent.apiService?.removeHeaders(networkEvent, listOf("x-tt-pns-dt-pass-id"), true)
            }
            val networkZones = headers["x-metasec-network-zone"]
            if (networkZones != null) {
                val networkZone = ListProtector.get(networkZones, 0)
                if (networkZone != null) {
                    networkEvent.networkZone = networkZone
                }
            }
        }
        // This runs after the header check, so when both carry a pass id the query value wins.
        if (queries != null && queries.isNotEmpty() && queries.containsKey("x-tt-pns-dt-pass-id")) {
            networkEvent.dtPassId = queries["x-tt-pns-dt-pass-id"]?.let { ListProtector.get(it, 0) }
            networkEvent.apiService?.removeQueries(networkEvent, listOf("x-tt-pns-dt-pass-id"), true)
        }
        val hybridChannel = (privacyEvent.invokeContext.extraInfo as InvokeExtraInfo?)?.extras?.get("hybrid_channel")
        // Defaults to TTNet, but it is stored on the event only for the intercepted-request id,
        // below.
        var netClientType = "TTNet"
        // Tell hybrid (web) requests from native ones
        if (hybridChannel != null) {
            // This branch wins over every later check, even when webview_channel or
            // request_tag_from is also set.
            privacyEvent.eventSource = "hybrid"
            networkEvent.hybridSource = "SPARK"
        } else if (!webviewChannel.isNullOrBlank()) {
            v.LJJIJ(webviewChannel, "webview")
            privacyEvent.eventSource = "hybrid"
            networkEvent.hybridSource = "PNS_HYBRID"
        } else if (queries != null && queries.isNotEmpty() && !queries["request_tag_from"].isNullOrEmpty()) {
            privacyEvent.eventSource = "hybrid"
            networkEvent.hybridSource = "QUERY_REQ_TAG_FROM"
        } else if (headers != null) {
            // The proxy header counts only when its value list holds an entry equal to TTNet.
            if (headers.isNotEmpty() && headers["x-tt-web-proxy"]?.contains("TTNet") == true) {
                privacyEvent.eventSource = "hybrid"
                networkEvent.hybridSource = "HEADER_WEB_PROXY"
            } else if (headers["x-tt-dataflow-id"]?.contains("671088650") == true) {
                privacyEvent.eventSource = "hybrid"
                networkEvent.hybridSource = "DFID"
            } else {
                privacyEvent.eventSource = "native"
            }
        } else {
            privacyEvent.eventSource = "native"
        }
        // Runs after classification, so the x-metasec-event-source header carries the final
        // source.
        if (networkEvent.event.invokeContext.id == 400203) {
            networkEvent.apiService?.addHeaders(networkEvent, mapOf("x-metasec-event-source" to privacyEvent.eventSource))
            val apiService = networkEvent.apiService
            if (apiService != null) {
                // The content type is fetched only when still empty. A throw is swallowed, and the
                // header then falls back to pns-null.
                if (networkEvent.contentType.isNullOrEmpty()) {
                    runCatching {
                        networkEvent.contentType = networkEvent.apiService?.getContentType(networkEvent)
                    }
                }
                apiService.addHeaders(networkEvent, mapOf("x-metasec-content-type" to (networkEvent.contentType ?: "pns-null")))
            }
        }
        val invokeContext = privacyEvent.invokeContext
        if (invokeContext.id == 400203) {
            val clientType = (invokeContext.extraInfo as InvokeExtraInfo?)?.extras?.get("net_client_type")?.toString()
            if (clientType != null) {
                netClientType = clientType
            }
            privacyEvent.netClientType = netClientType
        }
        (privacyEvent.invokeContext.extraInfo as InvokeExtraInfo?)?.extras?.get("hybrid_channel")?.let {
            networkEvent.hybridChannel = it.toString()
        }
        (privacyEvent.invokeContext.extraInfo as InvokeExtraInfo?)?.extras?.get("origin_url")?.let {
            // Only \r and \n are trimmed. Example: "page?x=1\r\n" becomes "page". A leading '?' at
            // index 0 is kept, because only queryStart > 0 cuts.
            var originUrl = it.toString().trim('\r', '\n')
            // Drop the query part
            val queryStart = originUrl.indexOf('?')
            if (queryStart > 0) {
                originUrl = originUrl.substring(0, queryStart)
            }
            networkEvent.originUrl = originUrl
            bizChannelTrace["origin_url"] = originUrl
            if (networkEvent.event.invokeContext.id == 400203) {
                networkEvent.apiService?.addHeaders(networkEvent, mapOf("x-metasec-hybrid-origin-url" to originUrl))
            }
            hasOriginUrl = true
        }
        (privacyEvent.invokeContext.extraInfo as InvokeExtraInfo?)?.extras?.get("spark_event_id")?.let {
            val sparkEventId = it.toString()
            networkEvent.sparkEventId = sparkEventId
            networkEvent.apiService?.addHeaders(networkEvent, mapOf("x-metasec-spark-event-id" to sparkEventId))
            bizChannelTrace["spark_event_id"] = sparkEventId
        }
        // False unless an origin_url extra was present above.
        privacyEvent.reportParams.add(ReportParam("has_origin_url", hasOriginUrl, "category", false, true))
        NetworkEventTracker.getInstance().track()
        // Appends the final pass id, taken from the query or the header, to the event's list.
        networkEvent.dtPassId?.let { networkEvent.dtPassIds.add(it) }
        networkEvent.bizChannelTrace = bizChannelTrace
        val trace: Any = if (bizChannelTrace.isNotEmpty()) bizChannelTrace else "pns-null"
        privacyEvent.reportParams.add(ReportParam("biz_channel_trace", trace, "log_extra", true, true))
        // Domain identity is set only when a request URL can be read.
        val requestUrl = networkEvent.requestUrl()
        if (requestUrl != null) {
            networkEvent.domainIdentity = NetworkDomainRecognize.domainIdentityRecognize(requestUrl)
        }
        // Fills finalUri here as well, so after-type events get it at creation.
        updateFinalUrl(networkEvent)
        return networkEvent
    }

    // After the request, records the final URL reported by the network stack
    @JvmStatic
    fun updateFinalUrl(networkEvent: NetworkCallEvent) {
        val invokeContext = networkEvent.event.invokeContext
        // Only after-type events for the intercepted-request id have response headers worth
        // reading; the first x-tt-net-final-url value is used.
        if (invokeContext.id == 400203 && invokeContext.invokeType == "after") {
            val finalUrl = networkEvent.responseHeaders()?.get("x-tt-net-final-url")?.firstOrNull()
            if (!finalUrl.isNullOrBlank()) {
                // A decoding or parsing error yields null, which leaves any earlier finalUri
                // unchanged.
                val uri = try {
                    UriProtector.parse(URLDecoder.decode(finalUrl, "UTF-8"))
                } catch (e: Throwable) {
                    null
                }
                if (uri != null) {
                    networkEvent.finalUri = uri
                }
            }
        }
    }
}
