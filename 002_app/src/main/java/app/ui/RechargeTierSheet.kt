/*
 * Runs a recharge for a tier that is already chosen. Both showSheet and showRechargeSheet skip any
 * tier panel and hand the params straight back to the callback. When a prefetched tier carries
 * both a tier ID and a SKU, getRecommendTierInfo answers with it instead of calling the base
 * request. The prefetched order ID goes into the order query.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import Y.LambdaConsumer
import app.lambda.OrderResultConsumer
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.minis.model.payment.MinisGetRecommendTierInfoResponse
import com.ss.android.ugc.aweme.minis.model.payment.MinisTierInfo
import com.ss.android.ugc.aweme.minis.model.payment.RecommendedTierInfo
import com.ss.android.ugc.aweme.minis.payment.data.MinisRechargeSheetParams

/**
 * 档位已预先给定的充值流程
 * 不展示档位面板，直接以面板参数回调
 */
class RechargeTierSheet(
    context: Context,
    params: RechargeParams,
    callback: RechargeCallback,
    needShow: Boolean,
    // 预获取的档位信息（档位 ID 与 SKU 均不为空时跳过档位 API 请求）
    val prefetchedTierInfo: MinisTierInfo?,
    // 查单时一并传入
    val prefetchedOrderId: Long?
) : RechargeSheetBase(context, params, callback, flowId = params.extras["flow_id"]) {

    /**
     * isEnabled returns this field, which is always true.
     */
    val enabled: Boolean = true

    init {
        // autoShow takes its value from the needShow constructor argument.
        autoShow = needShow
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun onShow() {}

    override fun onHide() {}

    override fun dismissSheet() {}

    override fun showSheet(
        fragmentManager: FragmentManager,
        params: MinisRechargeSheetParams,
        callback: (MinisRechargeSheetParams) -> Unit,
        orderNoCallback: () -> Unit,
        tierInfoCallback: () -> Unit
    ) {
        callback.invoke(params)
    }

    override fun queryOrder(orderNo: String) {
        val orderId = prefetchedOrderId
        // Order state is cleared before the tracker gets the new order number, so the start event
        // is logged against this order.
        resetOrderState()
        tracker.orderNo = orderNo
        tracker.trackEvent("pay_query_order_start", needIncGlobalIndex = true)
        // The query carries prefetchedOrderId, which may be null, and routes errors through
        // RechargeErrorHandler. It is subscribed on the computation scheduler and observed on the
        // IO scheduler. The subscription is kept in disposable.
        disposable.add(
            buildOrderQuery(orderNo, tracker.enumerateNames, params.flowId, orderId)
                .withHandler(RechargeErrorHandler, false)
                .subscribeOn(ComputationScheduler.get())
                .observeOn(SchedulerProvider.getIo())
                .subscribe(OrderResultConsumer(this, orderNo, 3), LambdaConsumer(this, 41))
        )
    }

    /**
     * 档位信息预获取时直接呈现，跳过 API 请求
     */
    override fun getRecommendTierInfo(
        descriptorList: String,
        requestPageType: String,
        openNoticeType: String,
        firstRegion: String,
        isMultiRegion: Boolean
    ): Observable2<MinisGetRecommendTierInfoResponse> {
        // 档位信息预获取时直接呈现
        val tierInfo = prefetchedTierInfo
        // Both IDs must be non-empty. For example, a tier with tierId set but an empty sku_id
        // falls through to the base request.
        if (tierInfo != null && tierInfo.tierId.isNotEmpty() && tierInfo.sku_id.isNotEmpty()) {
            val response = MinisGetRecommendTierInfoResponse().apply {
                recommendedTier = RecommendedTierInfo(tierInfo)
            }
            return Observable2.just(response)
        }
        return super.getRecommendTierInfo(descriptorList, requestPageType, openNoticeType, firstRegion, isMultiRegion)
    }

    override fun showRechargeSheet(
        fragmentManager: FragmentManager,
        params: MinisRechargeSheetParams,
        callback: (MinisRechargeSheetParams) -> Unit,
        orderNoCallback: () -> Unit,
        tierInfoCallback: () -> Unit
    ): TuxSheet? {
        callback.invoke(params)
        // No sheet is built, so there is none to return.
        return null
    }
}
