/*
 * Runs the place-order flow. It drops taps while a submit, order creation or payment is in
 * progress, records the payment scene and works out a button stage for tracking. It then asks each
 * checker, in list order, whether to block. The first checker that returns a result stops the
 * flow: its reason is stored on the order view model and an intercept event is reported. If no
 * checker blocks, a click event is reported and afterPlaceOrder submits and sends the
 * close-SKU-panel event. Checkers must already be in checkers when placeOrder runs.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment

class PlaceOrderController(
    val orderSubmitViewModel: OrderSubmitAssemViewModel,
    val fragment: ECBaseFragment,
    addressViewModel: OspAddressViewModel,
    paymentInfoViewModel: PaymentInfoViewModel,
    val bottomViewModel: OspBottomViewModel,
    shopViewModel: OspShopViewModel
) {
    /**
     * Order matters: the loop stops at the first checker that blocks, so later checkers do not run
     * for that tap.
     */
    val checkers = mutableListOf<OrderInterceptor>()

    // 可直接作为上报按钮名称的支付相关按钮
    val payButtonNames = setOf(
        "cci_free_pay", "cci_free_info", "cci_pay", "cci_info",
        "ccdc_pay", "ccdc_info", "bnpl_pay", "activate_to_pay", "pay_later"
    )

    // 提交订单主入口方法
    fun placeOrder(scene: PaymentScene?) {
        var buttonStage = bottomViewModel.pageTag
        
        // The tag is read and cleared before the busy check, so a tap dropped while busy still
        // uses it up.
        bottomViewModel.pageTag = null

        // 1. 提交订单前置检查
        // 1.1 正在提交中，直接return
        if (orderSubmitViewModel.isSubmitting || 
            orderSubmitViewModel.isCreatingOrder || 
            orderSubmitViewModel.isPaying) {
            return
        }

        // 1.2 记录当前下单发起场景
        orderSubmitViewModel.paymentScene = scene ?: PaymentScene.ORDER_SUBMIT

        // 1.3 直接下单场景
        when (scene) {
            // A null scene is stored as ORDER_SUBMIT above, but this match uses the raw scene, so
            // null neither clears the trigger page nor marks the submit click.
            PaymentScene.ORDER_SUBMIT -> {
                // 1.3.1 清空原始触发页面
                orderSubmitViewModel.originalTriggerPageName = ""
                orderSubmitViewModel.setOrderSubmitClicked(true)
            }
            else -> {}
        }

        // 获取按钮名称
        val buttonAction = bottomViewModel.trackParams["button_view_name"].toString()
        
        // 非支付相关按钮时，按是否需要收货地址决定上报为place_order或add_shipping_address
        if (buttonStage == null || !payButtonNames.contains(buttonStage)) {
            buttonStage = if (ShippingAddressRequired.isEnabled()) {
                "place_order"
            } else {
                "add_shipping_address"
            }
        }

        // 2. 做各个intercept
        for (checker in checkers) {
            val result = when (checker) {
                is OrderChecker -> checker.checkInterceptResult(buttonStage, buttonAction) ?: continue
                else -> {
                    val reason = checker.checkInterceptReason(buttonStage, buttonAction) ?: continue
                    PlaceOrderCheckResult(reason)
                }
            }
            // 拦截了
            orderSubmitViewModel.interceptReason = result.reason.value

            // 上报拦截埋点
            EventTracker18.reportIntercepted(
                result.reason.value,
                scene?.value,
                orderSubmitViewModel.getCommonTrackParams(false),
                orderSubmitViewModel.trackHelper.getExtraTrackParams(),
                (orderSubmitViewModel.getState() as OrderSubmitState).userPaymentInfo
                    ?.paymentMethod?.id,
                result.extraParams
            )
            // Returning here skips the click report and afterPlaceOrder for this tap.
            return
        }

        // 上报下单点击埋点
        EventTracker18.reportPlaceOrderClick(
            buttonStage,
            orderSubmitViewModel,
            buttonAction,
            bottomViewModel,
            "create_order",
            scene == PaymentScene.CASHIER
        )

        // 3. 提交
        afterPlaceOrder(
            (orderSubmitViewModel.getState() as OrderSubmitState).userPaymentInfo
                ?.paymentMethod?.id
        )
    }

    // 下单后执行具体的业务逻辑（拦截器全部通过后才执行）
    fun afterPlaceOrder(paymentMethodPsmId: String?) {
        // Runs only after every checker has passed, because placeOrder returns on the first block.
        ProductTracker().track(paymentMethodPsmId)

        orderSubmitViewModel.PAY_SUCCESS(fragment.context)

        EventTracker18.reportSubmitOrder(orderSubmitViewModel.getCommonTrackParams(false))

        bottomViewModel.runIfPayToMall(orderSubmitViewModel) {
        }

        // 通知关闭 SKU 面板
        EventCenter3.getInstance().sendEvent("ec_close_sku_panel_opt", "{}")
    }
}
