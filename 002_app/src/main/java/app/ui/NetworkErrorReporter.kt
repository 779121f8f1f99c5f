/*
 * Reports failed network requests to the UPC service as an extra_info map holding the request
 * path, the optional rule id and error details. Before any map is built, requests whose path
 * contains an exempt entry are skipped, and so are exceptions that the geo-blocking service
 * recognises.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.geoblocking.api.IGeoBlockingService
import com.ss.android.ugc.tiktok.pns.upc.api.IPNSUpcService

class NetworkErrorReporter(
    private val config: GeoBlockUpcStrategy,
    private val ruleId: String?
) : ReadStatusCallback {
    override fun onError(request: RequestInfo, response: ResponseInfo?, throwable: Throwable?) {
        // Requests whose path matches an exempt entry are not reported
        for (prefix in config.exemptPrefixes) {
            // Matching uses contains, so an exempt entry can match anywhere in the path, not only
            // at its start.
            if (request.path.contains(prefix)) return
        }

        // Errors recognised by the geo-blocking service are not reported
        if (throwable is Exception) {
            val service = pluggableSpi(IGeoBlockingService::class.java)
            if (service?.getGeoBlockInfo(throwable) != null) return
        }

        val signature = "id: ${config.javaClass}, request: $request, response: $response, throwable: ${throwable?.let { err -> ErrorCodeMapper.codeAndMessage(err) }}"

        val networkErrorPathParam = buildMap<String, Any?> {
            put("path", request.path)

            ruleId?.let { id -> put("rule_id", id) }

            // Extract error_code and error_msg from throwable if available
            if (throwable != null) {
                // A throwable takes priority: the response status code is recorded only when no
                // throwable was passed, and neither is added when both are null.
                val info = ErrorCodeMapper.codeAndMessage(throwable)
                put("error_code", info.first.toString())
                put("error_msg", info.second)
            } else if (response != null) {
                put("status_code", response.statusCode.toString())
            }
        }

        val upcService = pluggableSpi(IPNSUpcService::class.java)
        upcService?.report(mapOf("extra_info" to networkErrorPathParam))
    }

    /**
     * Request start needs no action here.
     */
    override fun onStart(request: RequestInfo?) {}
}
