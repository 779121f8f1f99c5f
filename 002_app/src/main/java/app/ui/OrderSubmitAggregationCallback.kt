/*
 * Answers shop-order questions for the order submit screen. Each call looks up a
 * PaymentOrderSource through model.dF2 and delegates to it, returning false whenever no source is
 * found. The diff state is always a fresh EmptyDiffState.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

class OrderSubmitAggregationCallback(val model: OrderSubmitAssemViewModel) : BaseOspDelegate(),
    ShopOrderChecker {

    override fun getDiffState(): ChunkSource {
        return EmptyDiffState()
    }

    /**
     * True when the shop orders for data form an empty, non-null list while the order map is
     * non-empty, or when shopOrderFlag is exactly true. A null shop-order list fails the first
     * test.
     */
    override fun hasShopOrders(data: BillInfoData): Boolean {
        val source = model.dF2(PaymentOrderSource::class.java)
        return if (source != null) {
            val state = source.getPaymentState()
            (source.getShopOrders(data)?.isEmpty() == true && !source.getOrderMap().isNullOrEmpty()) ||
                    state?.shopOrderFlag == true
        } else false
    }

    /**
     * A missing source and a null result from checkEligible both give false.
     */
    override fun isAnyOrderEligible(orders: List<ShopOrderNew>): Boolean {
        val source = model.dF2(PaymentOrderSource::class.java)
        return source?.checkEligible(orders) == true
    }

}
