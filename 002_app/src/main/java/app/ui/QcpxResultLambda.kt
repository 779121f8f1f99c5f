/*
 * Runs the QCPX check for a CouponRequest inside a trace section, passing payMethod right after
 * appId. It returns the API result, or null when CouponApiProvider yields no API.
 */
package app.ui

class QcpxResultLambda(val request: CouponRequest) {
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("MinisCouponViewModel@376a.checkQCPX\u0024result\u00241")
        val rawApi = CouponApiProvider.api()
        val result = rawApi?.let { api ->
            val appId = request.appId
            val payMethod = request.payMethod
            val appName = request.appName
            val tradeNo = request.tradeId
            api.checkQCPX(appId, payMethod, appName, tradeNo, request.currency, request.debug)
        }
        TraceLogger.end("MinisCouponViewModel@376a.checkQCPX\u0024result\u00241")
        return result
    }
}
