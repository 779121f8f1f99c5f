package app.ui

import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitViewModel
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderAttribute
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuData
import kotlin.jvm.internal.AFwS194S0000000_25_I1

class SubmitOrderAction(
    private val viewModel: PoiOrderSubmitViewModel,
    private val cashierPage: CashierPage?,
    private val sessionId: String,
    private val skuList: List<SkuData>?,
    private val remark: String?,
    private val orderAttribute: OrderAttribute?,
    private val orderTag: String?,
    private val contactName: String?,
    private val contactPhone: String?,
    private val contactEmail: String?,
    private val couponCode: String?,
) : Function1<ResultFlow, Unit> {

    override fun invoke(state: ResultFlow) {
        // Submit only when the current response is not an EmptyUpdate
        val currentState = state
        if (currentState.submitOrderResponse !is EmptyUpdate) {
            viewModel.setState(AFwS194S0000000_25_I1.`get$arr$`(327))
            FeedLogger.logger.log("poi", "osp submitOrder")
            val cp = cashierPage
            if (cp != null) {
                cp.applyFilter(SubmitOrderResultHandler(
                    viewModel = viewModel,
                    sessionId = sessionId,
                    skuList = skuList,
                    remark = remark,
                    orderAttribute = orderAttribute,
                    orderTag = orderTag,
                    contactName = contactName,
                    contactPhone = contactPhone,
                    contactEmail = contactEmail,
                    couponCode = couponCode
                ))
            } else {
                viewModel.setState(AFwS194S0000000_25_I1.`get$arr$`(331))
            }
        }
    }
}
