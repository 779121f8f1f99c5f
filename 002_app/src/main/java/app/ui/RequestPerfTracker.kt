/*
 * Tracks one page load through request sent, response start, parse start and parse end, keeping a
 * wall-clock time for each. reportPerf turns the gaps between these times into a raven_perf event.
 * The success and error callbacks set the status and message that go into the report's category.
 * The response, parse and error callbacks also log a per-stage outcome to PerfEventLogger. The
 * request passed to onRequestSent picks the first or load-more label.
 */
package app.ui

import org.json.JSONObject

class RequestPerfTracker(private val tracer: RavenTracer) : RavenPluginBase(), LoadListener {
    private var requestStartMs: Long = 0
    private var responseStartMs: Long = 0
    private var parseStartMs: Long = 0
    private var parseEndMs: Long = 0
    private var succeeded: Boolean = false
    private var request: LoadRequest2? = null
    private var errorMsg: String = ""

    /**
     * Example: sent at 1000, response at 1200, parse from 1250 to 1400 gives request_cost 200,
     * resp2parse_cost 50, parse_cost 150 and total_cost 400. Timestamps are not reset here, so a
     * later report reuses any stage that was not refreshed, and a stage that never ran counts as
     * 0.
     */
    override fun reportPerf() {
        val requestCostMs = responseStartMs - requestStartMs
        val resp2parseCostMs = parseStartMs - responseStartMs
        val parseCost = parseEndMs - parseStartMs
        val totalCost = parseEndMs - requestStartMs


        val metric = JSONObject()
        metric.put("request_cost", requestCostMs)
        metric.put("resp2parse_cost", resp2parseCostMs)
        metric.put("parse_cost", parseCost)
        metric.put("total_cost", totalCost)

        val category = JSONObject()
        category.put("nameSpace", featureEnabledCache?.nameSpace())
        category.put("status", if (succeeded) "1" else "0")
        category.put("error_msg",errorMsg)
        AppLogger.log(
            LogLevel2.D,
            "RavenPerf",
            "metric: $metric, category: $category",
            null
        )
        val ssmReportBuilder = ReportBuilder("raven_perf")
        ssmReportBuilder.metric = metric
        ssmReportBuilder.category = category
        EventLogger.report(null,ssmReportBuilder.build())

        // After this, pageName and nameSpace lookups in this tracker yield null until
        // featureEnabledCache is set again.
        featureEnabledCache = null

    }

    override fun onSuccess() {
        succeeded = true
        errorMsg = ""
    }



    override fun onParseStart(state: PageState8) {
        parseStartMs = System.currentTimeMillis()
    }

    override fun onParseEnd(x: ComponentsResponse?) {
        // A null or not-ready response leaves parseEndMs untouched and logs nothing.
        if (x == null || !x.ready) {
            return
        }
        parseEndMs = System.currentTimeMillis()
        // When no request has been sent yet, target defaults to true, which selects the first_
        // label.
        val target =  request?.let { it.loadMore } ?: true
        PerfEventLogger.log(
            featureEnabledCache?.pageName(),
            if (target) "first_response" else "loadmore_response",
            "1",
        )
    }

    override fun onResponseStart(state: PageState8) {
        // The tracer keeps only the first response_start, while responseStartMs is overwritten on
        // every call.
        tracer.markEvent("response_start")
        responseStartMs = System.currentTimeMillis()
        Logger35().debug("RavenTracing_TEST") {
            "response_start, request cost = ${responseStartMs - requestStartMs}"
        }
        val target = request?.let { it.loadMore } ?: true
        PerfEventLogger.log(
            featureEnabledCache?.pageName(),
            if (target) "first_request" else "loadmore_request",
            "1",
        )

    }

    override fun onError(e: Throwable) {
        succeeded = false
        errorMsg = e.message ?: ""
        val target = request?.let { it.loadMore } ?: true
        // responseStartMs is never reset, so once any response has started, every later error is
        // logged as a response failure rather than a request failure.
        if (responseStartMs > 0) {
            PerfEventLogger.log(
                featureEnabledCache?.pageName(),
                if (target) "first_response" else "loadmore_response",
                "0",
            )
        } else {
            PerfEventLogger.log(
                featureEnabledCache?.pageName(),
                if (target) "first_request" else "loadmore_request",
                "0",
            )
        }


    }

    override fun onFinish(x: ComponentsResponse, z: Boolean) {

    }

    override fun passThrough(state: PageState8): PageState8 {
        return state
    }

    override fun onRequestSent(req: LoadRequest2, s: String) {
        // The stored request lets later callbacks choose between the first and load-more labels.
        this.request = req
        tracer.markEvent("request_start")
        requestStartMs = System.currentTimeMillis()
    }

}
