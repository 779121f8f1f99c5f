package app.ui

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ReportActionApi

object ReportActionRepository {
    /**
     * The API instance is created on the first report, not when this object loads.
     */
    private val apiLazy: Lazy<ReportActionApi> = lazy(ApiHolder.INSTANCE)

    /**
     * Reports the given action type.
     * @param type action type
     * @return the response, or an empty BaseResponse if the request fails
     */
    suspend fun reportAction(type: Int): BaseResponse<Any> {
        return try {
            val api = apiLazy.value
            val reportActionRequest = ReportActionApi.ReportActionRequest(type)
            api.reportAction(reportActionRequest)
        } catch (e: Exception) {
            BaseResponse() // Return empty response if request fails
        }
    }
}
