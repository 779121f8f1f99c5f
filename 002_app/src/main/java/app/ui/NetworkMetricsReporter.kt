/*
 * Reports one network request's outcome as a "ucp_network_metrics" event with name, path, success
 * flag, duration, status, error and host.
 */
package app.ui

object NetworkMetricsReporter {

    fun reportNetworkMetrics(
        requestName: String,
        path: String,
        success: Boolean,
        duration: Long,
        httpCode: Int?,
        errorMsg: String?,
        referer: String?,
    ) {
        // A null httpCode or errorMsg becomes an empty string, while referer is passed through
        // even when null; success true with duration 120 gives "true" and "120".
        val params = AdParams.of(
            AdParams.entry(NetworkMetricsKeys.KEY_NAME, requestName),
            AdParams.entry(NetworkMetricsKeys.KEY_PATH, path),
            AdParams.entry(NetworkMetricsKeys.KEY_FLAG, success.toString()),
            AdParams.entry(NetworkMetricsKeys.KEY_DURATION, duration.toString()),
            AdParams.entry(NetworkMetricsKeys.KEY_STATUS, httpCode?.toString() ?: ""),
            AdParams.entry(NetworkMetricsKeys.KEY_ERROR, errorMsg ?: ""),
            AdParams.entry(NetworkMetricsKeys.KEY_HOST, referer)
        )

        // The same params are given both as the argument and appended inside the builder block.
        EventTracker7(MapUtils2.createParams()).logEvent("ucp_network_metrics", params = params) {
            params.appendTo(this)
        }
    }
}
