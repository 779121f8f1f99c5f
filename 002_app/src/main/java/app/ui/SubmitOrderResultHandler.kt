package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitViewModel
import com.ss.android.ugc.aweme.poi.osp.repo.model.BuySkuItem
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderAttribute
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuData
import com.ss.android.ugc.aweme.tracker.LocationNetTracker
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS0S1021000_25_I1
import kotlin.jvm.internal.AwS51S0100100_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1

/**
 * Handles the cashier payment result of an order submission.
 *
 * On payment success the order is submitted in the view model scope, otherwise the
 * payment failure is published as state.
 */
class SubmitOrderResultHandler(
    private val viewModel: PoiOrderSubmitViewModel,
    private val sessionId: String,
    private val skuList: List<SkuData>?,
    private val remark: String?,
    private val orderAttribute: OrderAttribute?,
    private val orderTag: String?,
    private val contactName: String?,
    private val contactPhone: String?,
    private val contactEmail: String?,
    private val couponCode: String?
) : Function1<PaymentResult, Unit> {

    override fun invoke(paymentResult: PaymentResult) {
        val status = paymentResult.result
        if (status != PaymentStatus.SUCCESS) {
            if (status == PaymentStatus.EXCEPTION_ERROR || status == PaymentStatus.PAYMENT_ERROR) {
                viewModel.setState(AwS559S0100000_25_I1(paymentResult, 362))
            } else {
                viewModel.setState(AFwS194S0000000_25_I1.`get$arr$`(330))
            }
        } else {
            CoroutineLauncher.launch(viewModel.viewModelScope) {
                TraceLogger.begin("PoiOrderSubmitViewModel@6475.submitOrder\$1\$2\$1")
                try {
                    val beginMs = System.currentTimeMillis()
                    val buildItem = ArrayList<BuySkuItem>()
                    if (skuList != null) {
                        skuList.forEach { sku ->
                            buildItem.add(BuySkuItem(sku.skuId, sku.num, sku.productId))
                        }
                    }
                    val remarkValue = remark.orEmpty()
                    val repo = viewModel.lifecycleHelper.value.operator
                    val response = repo.submitOrder(
                        sessionId, buildItem, remarkValue,
                        paymentResult.payToken, orderAttribute, orderTag,
                        viewModel.passportLoginData?.gecToken,
                        contactName, contactPhone, contactEmail, couponCode
                    )
                    viewModel.setState(AwS559S0100000_25_I1(response, 360))
                    LocationNetTracker.trackRequest(null, AwS51S0100100_25_I1(beginMs, response, 4))
                    val statusStr = response.exceptionUx?.code ?: response.status_code.toString()
                    PoiOrderSubmitTrackConfig.tracker.track(
                        "poi_order_submit_request_result",
                        AwS0S1021000_25_I1(0, statusStr, StringChecks.isNotEmpty(response.orderId), StringChecks.isNotEmpty(response.payResultInfo), 1)
                    )
                    FeedLogger.logger.log("poi", "osp submitOrder success, bizStatusCode = $statusStr")
                } catch (e: Throwable) {
                    viewModel.setState(AwS559S0100000_25_I1(e, 361))
                    PoiOrderSubmitTrackConfig.tracker.track("poi_order_submit_request_result", AwS0S1021000_25_I1(-1, null, false, false, 1))
                    FeedLogger.logger.log("poi", "osp submitOrder error")
                }
                TraceLogger.end("PoiOrderSubmitViewModel@6475.submitOrder\$1\$2\$1")
            }
        }
    }
}
