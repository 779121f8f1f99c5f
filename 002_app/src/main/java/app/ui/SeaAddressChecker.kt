/*
 * Decides whether placing an order must stop for an address or pickup-point reason, returning a
 * result that carries the interception reason, or null to let the order go on. The checks run in
 * this order: address reachability, then address presence, then a scan of shop orders for a pickup
 * delivery that has no pickup point yet. The presence check opens the address page, either
 * directly or through SeaAddressCheckCoroutine on the IO dispatcher, and records a "next" tracking
 * event. The pickup scan hands its finding to ShopLogisticsCallback, which reports back through a
 * shared BooleanRef.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECLatamOspFlowOpt
import kotlin.jvm.internal.Ref

class SeaAddressChecker(
    val orderSubmitViewModel: OrderSubmitAssemViewModel,
    val view: View?,
    val addressViewModel: OspAddressViewModel,
    val bottomViewModel: OspBottomViewModel,
    val shopViewModel: OspShopViewModel?
) : OrderChecker {
    /**
     * Exposes only the reason of the fuller result, so null here means no check intercepted.
     */
    override fun checkAction(path: String, pageType: String): ActionResult? =
        checkWithExtraParams(path,pageType)?.reason

    override fun checkWithExtraParams(path: String, pageType: String): PlaceOrderCheckResult? {
        // The cast throws ClassCastException if the view model holds a state of another type.
        val state = orderSubmitViewModel.state as OrderSubmitState

        // 1.根据是否能地址是否可达
        state.reachableAny == true || run {
            // Any reachableAny other than true, including null, is intercepted: no_address when
            // there is no address, otherwise invalid_address.
            val subReason = if (!state.hasAddress) "no_address" else "invalid_address"
            return PlaceOrderCheckResult(
                reason = ActionResult.ADDRESS,
                extObj = mapOf("address_intercept_sub_reason" to subReason)
            )
        }
        // 2.是否 have address
        state.hasAddress ||
            orderSubmitViewModel.orderCount != 1 && run {
            // Reached only with no address and an orderCount other than 1; with exactly one order
            // and no address, this block is skipped and the pickup scan below runs. The coroutine
            // path is taken only when ShippingAddressRequired is on and both other flags are off.
            if (ShippingAddressRequired.isEnable() && !FeatureFlagOpt.isEnable() && !ECLatamOspFlowOpt.isEnable()) {
                    orderSubmitViewModel.launchOn(CoroutineDispatchers.io()) {
                        SeaAddressCheckCoroutine(this@SeaAddressChecker).checkWithExtraParams()
                    }
                } else {
                    addressViewModel.startAddressPage(
                        view,
                        orderSubmitViewModel = orderSubmitViewModel,
                        addressClickEvent = AddressClickEvent.PLACE_ORDER.value,
                        enableNewPage = FeatureFlagOpt.isEnable() || ECLatamOspFlowOpt.isUgMallEnable()
                    )
                }

            orderSubmitViewModel.showChats(false)

            // The pair's first value feeds hasInValidLabel and its second feeds noVoucherSelected.
            val paymentTrackInfo = EventTracker.getPaymentTrackInfo(
                state.userPaymentInfo,
                orderSubmitViewModel.orderSubmitOrderInfoList()
            )
            val chatDoneBtnShow = if (state.userPaymentInfo?.needShowChatBtn() == true) { 1 } else { 0 }
            val extParams = orderSubmitViewModel.buildTrackParams(false).apply {
                // This is always 0, since this branch only runs without an address.
                this["is_delivery_info_complete_when_place_order"] = if (state.hasAddress) 1 else 0
                // 1 only when payment info exists, is not incomplete and isValid is exactly true;
                // null payment info gives 0 through the elvis.
                this["is_pay_info_complete_when_place_order"] = state.userPaymentInfo?.run {
                    if (!isIncomplete() && isValid == true) 1 else 0
                } ?: 0
                // A null rule result counts as within the limit, so only an explicit false gives
                // 0.
                this["is_within_quantity_limit_when_place_order"] = if (state.satisfyPurchaseRule != false) 1 else 0
                orderSubmitViewModel.identityInfo?.identityInfoOption?.let { identityInfoOption ->
                    // type 3 is the CPF identity option
                    if (identityInfoOption.type == 3) {
                        this["is_cpf_info_complete_when_place_order"] =
                            CpfInfoHelper.isComplete(StringUtils.normalize(identityInfoOption.value))
                    }
                }
                // putAll runs after the keys above, so extraParams entries with the same keys
                // overwrite them.
                putAll(orderSubmitViewModel.extraParams)
                if (StringUtils2.isNotEmpty(orderSubmitViewModel.triggerPageName)) {
                    this["original_trigger_page_name"] = orderSubmitViewModel.triggerPageName
                }
            }

            EventTracker.trackEvent(
                page = path,
                event = "next",
                params = extParams,
                chatBtnShow = chatDoneBtnShow,
                hasInValidLabel = paymentTrackInfo.first,
                noVoucherSelected = paymentTrackInfo.second,
                selectedPaymentMethodType = state.userPaymentInfo?.paymentMethod?.paymentMethodType(),
                packageInfo = orderSubmitViewModel.boxSizeProvider.packageInfoParams(),
                enterFrom = orderSubmitViewModel.stepIndex,
                isMultipleCCOrder = if (ShippingAddressRequired.isEnable()) {
                    // Only computed when ShippingAddressRequired is on; otherwise null is passed.
                    PaymentMethodHelper.isMultipleCCOrder(orderSubmitViewModel.billInfo?.paymentMethods?.paymentMethods)
                } else {
                    null
                },
            )
            ClickTracker("bottom").report()
            // The sub reason is fixed to no_address because this branch implies a missing address.
            return PlaceOrderCheckResult(
                reason = ActionResult.ADDRESS,
                extObj = mapOf("address_intercept_sub_reason" to "no_address")
            )
        }

        // A mutable box shared with the callback; it starts false and the callback sets it to true
        // when it intercepts.
        val isPudoLogisticsServiceSelected = Ref.BooleanRef()
        val pudoCallback = ShopLogisticsCallback(this, isPudoLogisticsServiceSelected)
        // find the first order that selected pudo delivery but has no pickup point yet
        run findUnselectedPudo@{
            // Walks shops, then their main orders. The labeled return at the first match leaves
            // the whole run block, so at most one order reaches the callback and the trailing call
            // below is skipped.
            orderSubmitViewModel.billInfo?.newShopOrders?.forEachIndexed { shopIndex, shopOrder ->
                shopOrder.mainOrderInfos?.forEachIndexed { orderIndex, mainOrderInfo ->
                    if (mainOrderInfo.isPudoLogisticsServiceSelected == true &&
                        mainOrderInfo.selectedPudoId.isNullOrEmpty()
                    ) {
                        // Looks the shop and order up again by index in the current billInfo; an
                        // out-of-range index or a null factory result passes null to the callback.
                        val defaultSelectedLogistic = orderSubmitViewModel.billInfo?.newShopOrders
                            ?.getOrNull(shopIndex)?.let { shop ->
                                shop.mainOrderInfos?.getOrNull(orderIndex)?.let { info ->
                                    val latestBillInfo = orderSubmitViewModel.billInfo
                                    // The third argument is true when billInfo holds a shipping
                                    // address; apply copies the popup title onto the new
                                    // selection.
                                    LogisticSelectionFactory.create(
                                        info,
                                        shop.sellerId,
                                        latestBillInfo?.shippingAddress?.shippingAddress != null,
                                        null,
                                        shop.productType,
                                        shop.phoneCredit,
                                        LogisticGenType.GEN_TYPE_DEFAULT,
                                        null,
                                        latestBillInfo?.settings?.mainOrderSetting
                                    )?.apply { showPopupTitle = info.selfPickupPopTitle }
                                }
                            }
                        pudoCallback(false, shopIndex, orderIndex, defaultSelectedLogistic)
                        return@findUnselectedPudo
                    }
                }
            }
            // Reached only when no order matched; true makes the callback do nothing, so the flag
            // stays false.
            pudoCallback(true, -1, -1, null)
        }
        if (isPudoLogisticsServiceSelected.element) {
            EventTracker.trackPlaceOrderIntercept(
                path,
                orderSubmitViewModel,
                pageType,
                bottomViewModel,
                null,
                false
            )
            return PlaceOrderCheckResult(
                reason = ActionResult.PUDO
            )
        }

        // Null means every check passed.
        return null
    }
}
