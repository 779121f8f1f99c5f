/*
 * Performs one order-prepare request for a hotel order as a suspend lambda, with the sku, trade
 * info, trace values and retry flag fixed at construction. It reads the repository operator, poi
 * id and shop ids from the view model and sends them with the stored values. It then reports the
 * outcome through view model state, network tracking and an event log, each tagged with retry. A
 * failure anywhere in that sequence, even while handling a success, goes to the catch branch.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.onsite.PoiHotelOrderSubmitViewModel
import com.ss.android.ugc.aweme.poi.onsite.repo.model.BuySkuItem
import com.ss.android.ugc.aweme.poi.onsite.repo.model.OrderPrepareResponse
import com.ss.android.ugc.aweme.poi.onsite.repo.model.TraceContext
import com.ss.android.ugc.aweme.poi.onsite.repo.model.TradeInfo
import com.ss.android.ugc.aweme.tracker.LocationNetTracker
import kotlin.jvm.internal.AwS0S1011000_25_I1
import kotlin.jvm.internal.AwS8S0110100_25_I1
import kotlin.jvm.internal.AwS99S0110000_25_I1

/**
 * Requests the order prepare data for the hotel order, updates the view model state
 * and logs the request result.
 */
class PoiHotelOrderPrepareCoroutine(
    val viewModel: PoiHotelOrderSubmitViewModel,
    val skuBuyData: BuySkuItem,
    val reqInfo: TradeInfo,
    val traceContext: TraceContext,
    val traceSessionId: String?,
    val retry: Boolean
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("PoiHotelOrderSubmitViewModel@3fe3.getOrderPrepareData\$1\$2")
        try {
            val startTime = System.currentTimeMillis()
            val operator = viewModel.repository.value.operator
            val poiId = viewModel.poiId
            // Missing shop info yields empty shop and merchant ids, and the request is still sent.
            val shopId = viewModel.shopInfo?.shopId ?: ""
            val merchantId = viewModel.shopInfo?.merchantId ?: ""
            val response: OrderPrepareResponse = operator.prepareOrder(
                poiId, shopId, merchantId, skuBuyData, reqInfo, traceContext, traceSessionId
            )
            viewModel.setState(AwS99S0110000_25_I1(retry, response, 15))
            LocationNetTracker.track(null, AwS8S0110100_25_I1(startTime, response, retry, 0))
            // Prefers the exceptionUx code; without one, a status_code of 0 is logged as "0".
            val code = response.exceptionUx?.code ?: response.status_code.toString()
            PoiOrderEvents.logger.log(
                "poi_order_prepare_request_result",
                AwS0S1011000_25_I1(0, code, retry, 0)
            )
        } catch (e: Throwable) {
            // Every Throwable is caught here, so the trace end below still runs after a failure.
            viewModel.setState(AwS99S0110000_25_I1(e, retry, 16))
            PoiOrderEvents.logger.log(
                "poi_order_prepare_request_result",
                AwS0S1011000_25_I1(-1, null, retry, 0)
            )
        }
        TraceLogger.end("PoiHotelOrderSubmitViewModel@3fe3.getOrderPrepareData\$1\$2")
    }
}
