/*
 * Runs the enablement-list check for a CouponRequest's app, trade, currency and debug fields
 * inside a trace section. It returns the API result, or null when CouponApiProvider yields no API.
 */
package app.ui

class EnablementListLambda(val request: CouponRequest) {
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("MinisCouponViewModel@376a.checkEnablementListInner\u00242")
        val rawApi = CouponApiProvider.api()
        val result = rawApi?.let { api ->
            val appId = request.appId
            val appName = request.appName
            val tradeNo = request.tradeId
            val currency = request.currency
            val debug = request.debug
            api.checkEnablementList(appId, appName, tradeNo, currency, debug)
        }
        TraceLogger.end("MinisCouponViewModel@376a.checkEnablementListInner\u00242")
        return result
    }
}
