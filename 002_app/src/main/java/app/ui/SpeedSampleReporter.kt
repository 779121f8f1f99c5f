/*
 * Reports image download speed samples through StarShipHolder.strategy. When a sampling strategy
 * name is configured, it also registers a callback that forwards strategy updates to the reporter
 * context. Each sample sends the URL, download duration, file size, DNS, SSL and connect timings,
 * and whether the CDN succeeded, as one event.
 */
package app.ui

import android.net.Uri

class SpeedSampleReporter(context: ReporterContext) : SampleReporterBase() {

    init {
        val samplingStrategyName = StrategyConfig.get().generateSamplesStrategyName
        // With no strategy name configured, no callback is registered.
        if (samplingStrategyName != null) {
            val cb = SamplesStrategyCallback(samplingStrategyName)
            StarShipHolder.strategy.registerStrategyCallback(cb) { result -> context.onStrategyUpdated(result) }
        }
    }

    override fun reportSample(
        url: Uri,
        fileSize: Long,
        isCDNSuccess: Boolean,
        downloadStats: DownloadStats,
    ) {
        val strategy = StarShipHolder.strategy
        val paramsBuilder: HashMap<String, Any> = LinkedHashMap()
        paramsBuilder["url"] = url.toString()
        paramsBuilder["download_duration"] = downloadStats.downloadDuration
        paramsBuilder["file_size"] = fileSize
        // Negative timings are sent as 0, e.g. a dnsTime of -1 reports 0L, while 0 or above passes
        // through unchanged.
        paramsBuilder["dns_time"] = if (downloadStats.dnsTime >= 0) downloadStats.dnsTime else 0L
        paramsBuilder["ssl_time"] = if (downloadStats.sslTime >= 0) downloadStats.sslTime else 0L
        paramsBuilder["timing_timing_connect"] =
            if (downloadStats.connectTime >= 0) downloadStats.connectTime else 0L
        paramsBuilder["is_hit_cdn"] = isCDNSuccess
        strategy.sendEvent("measure_speed_sample_image_loaded", paramsBuilder)
    }
}
