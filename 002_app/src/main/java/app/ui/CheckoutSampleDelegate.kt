/*
 * Supplies shop-order and refundable-sample behaviour to the order submit view model, reaching
 * other delegates through viewModel.findDelegate. Shop orders are cached from the latest payment
 * update and grouped into a map on demand. Submit eligibility is left to a
 * SampleSelectableChecker. When the bill data's refundSampleMultiSku flag is true, both the
 * create-order request and the bill-info request get each SKU's refundable-sample choice from the
 * OrderSubmitPlugin delegate, looked up by the SKU's uniqueKey. Bill actions are forwarded as
 * events on EventBus4.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RefundableSampleSelectedInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

class CheckoutSampleDelegate(
    val viewModel: OrderSubmitAssemViewModel
) : BaseOspDelegate(), ShopOrderRepository, BillActionListener, CheckoutStateDelegate {

    /**
     * Cached shop orders from the latest bill data, replaced on every payment update and empty
     * until the first one arrives.
     */
    var shopOrders: List<ShopOrderNew> = emptyList()

    override fun fetchShopOrders(data: BillInfoData): List<ShopOrderNew> {
        return BillInfoBuilder.buildShopOrders(data)
    }

    override fun getOrderGroups(): Map<String, List<MainOrderInfo>> {
        // Built from the cached shopOrders rather than fresh bill data, so the map stays empty
        // until onPaymentInfoUpdated has run.
        return BillInfoBuilder.buildOrderMap(shopOrders)
    }

    override fun hasShopOrders(data: BillInfoData?): Boolean {
        // Builds the full shop-order list only to test it for emptiness; null data counts as
        // having none.
        return data != null && BillInfoBuilder.buildShopOrders(data).isNotEmpty()
    }

    override fun canSubmitBill(data: BillInfoData): Boolean {
        // False both when no SampleSelectableChecker delegate is registered and when it reports
        // the data as not selectable.
        return viewModel.findDelegate(SampleSelectableChecker::class.java)
            ?.isSelectable(data) == true
    }

    override fun shouldSkipPayment(): Boolean = false

    override fun hasPendingOrders(): Boolean {
        return viewModel.startTime.hasPendingOrders()
    }

    override fun onPaymentInfoUpdated(
        paymentInfo: PaymentInfo,
        data: BillInfoData,
        hasNewInfo: Boolean
    ) {
        // Only the bill data is kept; paymentInfo and hasNewInfo are not read here.
        shopOrders = data.shopOrderList()
    }

    override fun fillRefundableSamples(param: CreateOrderRequest) {
        // Runs only when the flag is present and true; a null module, a null flag or false leaves
        // the request untouched.
        viewModel.billInfoData?.refundableSampleModule?.refundSampleMultiSku?.let { flagEnabled ->
            if (!flagEnabled) return
            // Without an OrderSubmitPlugin delegate nothing is filled.
            viewModel.findDelegate(OrderSubmitPlugin::class.java)?.let { plugin ->
                param.orderShop?.forEach { shop ->
                    shop.createOrderSku?.forEach { sku ->
                        val uniqueKey = sku.uniqueKey
                        // SKUs without a uniqueKey are skipped, and a key with no feature leaves
                        // that SKU's refundableSampleInfo as it was; for two SKUs where only one
                        // key has a feature, exactly one SKU is set.
                        if (uniqueKey != null) {
                            plugin.getFeature(uniqueKey)
                                ?.let { sku.refundableSampleInfo = RefundableSampleSelectedInfo(it.value) }
                        }
                    }
                }
            }
        }
    }

    override fun onBillAction(bill: AggregationOrderModule) {
        // Wraps the module in a PostedEvent so that EventBus4 subscribers handle it.
        EventBus4.post(
            PostedEvent(bill)
        )
    }

    /**
     * Follows the same rules as fillRefundableSamples but walks orderSKUs of a BillInfoRequest;
     * changeInfo is not read.
     */
    override fun fillChangeRefundSamples(changeInfo: ChangeInfo, param: BillInfoRequest) {
        viewModel.billInfoData?.refundableSampleModule?.refundSampleMultiSku?.let { flagEnabled ->
            if (!flagEnabled) return
            viewModel.findDelegate(OrderSubmitPlugin::class.java)?.let { plugin ->
                param.orderShop?.forEach { shop ->
                    shop.orderSKUs?.forEach { sku ->
                        sku.uniqueKey?.let { uniqueKey ->
                            plugin.getFeature(uniqueKey)
                                ?.let { sku.refundableSampleInfo = RefundableSampleSelectedInfo(it.value) }
                        }
                    }
                }
            }
        }
    }

    override fun createInitialState(): ChunkSource {
        // Starts from a RefundSampleViewState holding null.
        return RefundSampleViewState(null)
    }
}
