/*
 * Holds two untyped captured values and exposes static handlers that cast them, along with the
 * incoming argument, to concrete checkout types. invokeButtonState renders the place-order button
 * from an OrderSubmitState. invokeTrackMallEntrance forwards view-model track parameters to a mall
 * dependency service. invokeMiniOspBottom handles a place-order click, and several of its paths
 * end in the shared payment-event report. Both fields must be set to the types each handler
 * expects before it runs, because every cast is unchecked and a mismatch throws
 * ClassCastException.
 */
package kotlin.jvm.internal

import android.view.View
import androidx.annotation.StringRes
import app.ui.ActionResult2
import app.ui.ArrayUtils
import app.ui.BillInfoBuilder
import app.ui.BillProductUtils
import app.ui.BoolBoxer
import app.ui.CheckoutContext2
import app.ui.EventTracker18
import app.ui.InstallmentPlanResolver
import app.ui.LambdaBase
import app.ui.ListUtils3
import app.ui.MapUtils2
import app.ui.OrderSubmitState
import app.ui.PayButtonMode
import app.ui.PaymentScene
import app.ui.ProductTracker
import app.ui.StringUtils14
import app.ui.StringUtils8
import app.ui.SummaryMapper
import app.ui.ToastBuilder
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.MiniOspBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ActivateHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IECUgPayToMallDependencyService
import kotlin.jvm.functions.Function1

/**
 * Handlers receive the instance as capture, so one class serves several call sites. The meaning of
 * the two fields depends on which handler is invoked.
 */
open class CapturedLambda2 : LambdaBase, Function1<Any, Any> {
    /**
     * Cast to MiniOspBottomWidget by the button and click handlers, and to OspBottomViewModel by
     * the mall handler.
     */
    @JvmField
    var capturedFirst: Any? = null
    /**
     * Cast to View by the button and click handlers, and to OrderSubmitAssemViewModel by the mall
     * handler.
     */
    @JvmField
    var capturedSecond: Any? = null

    companion object {

        /**
         * Enables the button only when canPlaceOrder() is exactly true, so missing payment info
         * leaves it disabled. The text is chosen in this order: the BNPL_ACTIVATE scene text, then
         * the component's button text, then the string resource. For example, a scene map with no
         * BNPL_ACTIVATE entry falls through to placeOrderButtonText.
         */
        @JvmStatic
        fun invokeButtonState(capture: CapturedLambda2, p1: Any): Any {
            val state = p1 as OrderSubmitState
            val widget = capture.capturedFirst as MiniOspBottomWidget
            val view = capture.capturedSecond as View
            widget.placeOrderButton()?.let { button -> button.isEnabled = state.userPaymentInfo?.canPlaceOrder() == true }
            val placeOrderScene = widget.viewModel().apiComponent?.ospPlaceOrderButton?.placeOrderButtonByScene
            // The scene branch is taken only when both a scene map exists and shouldActivateBnpl
            // agrees; otherwise the scene text is never consulted.
            if (placeOrderScene != null && ActivateHelper.shouldActivateBnpl(
                    state.userPaymentInfo?.paymentMethod,
                    widget.viewModel().apiComponent?.paymentMethods
                )
            ) {
                val sceneInfo = widget.viewModel().apiComponent?.ospPlaceOrderButton?.placeOrderButtonByScene?.get(
                    PayButtonMode.BNPL_ACTIVATE.value
                )
                widget.placeOrderButton()?.text = sceneInfo?.buttonText
                    ?: widget.viewModel().apiComponent?.placeOrderButtonText?.value
                    ?: view.context?.getString(2131833859)
            } else {
                widget.placeOrderButton()?.text = widget.viewModel().apiComponent?.placeOrderButtonText?.value ?: view.context?.getString(2131833859)
            }
            // Runs on every state update after the text is set, so the flag is reapplied each
            // time.
            widget.placeOrderButton()?.setSupportClickWhenDisable(true)
            return Unit
        }

        /**
         * Builds the parameters from the captured OspBottomViewModel together with the
         * OrderSubmitAssemViewModel and passes them straight to the service. It always returns
         * Unit.
         */
        @JvmStatic
        fun invokeTrackMallEntrance(capture: CapturedLambda2, p1: Any): Any {
            val p = p1 as IECUgPayToMallDependencyService
            val mallEntrance = capture.capturedFirst as OspBottomViewModel
            val view = capture.capturedSecond as OrderSubmitAssemViewModel
            p.trackMallEntranceShow(mallEntrance.buildTrackParams(view))
            return Unit

        }

        /**
         * First reports the click when showPayState exists. It then takes exactly one path: a
         * toast for unusable payment info, the BNPL upgrade page, plain submit tracking, or
         * payment activation.
         */
        @JvmStatic
        fun invokeMiniOspBottom(capture: CapturedLambda2, p1: Any): Any {
            val state = p1 as OrderSubmitState
            val widget = capture.capturedFirst as MiniOspBottomWidget
            val buttonText = StringUtils14.resolveText(widget.viewModel().apiComponent?.placeOrderButtonText?.key, false)
            val totalPrice = widget.viewModel().apiComponent?.summary?.total?.getPriceStr()
            val tenure = state.userPaymentInfo?.paymentMethodInfo?.tenure
            val isComplete = widget.showPayState?.checkPayInfo(state.userPaymentInfo, widget.viewModel().getPaymentContext(false))
            // Uses Kotlin equality, so a missing method key and a null paymentMethodId also count
            // as a match.
            val isStarlingCardPay = state.userPaymentInfo?.paymentMethod?.getMethodKey() == widget.viewModel().paymentMethodId
            val payState = widget.showPayState
            if (payState != null) {
                val extra = widget.viewModel().getTrackParams(false).apply {
                    // Flags are sent as 1 or 0. A null satisfyPurchaseRule yields 1, because only
                    // an explicit false gives 0.
                    put("is_pay_info_complete_when_place_order", if (state.userPaymentInfo?.isValid == true) 1 else 0)
                    put("is_within_quantity_limit_when_place_order", if (state.satisfyPurchaseRule != false) 1 else 0)
                    // The CPF flag is added only when an identity option exists and its type
                    // equals 3.
                    widget.viewModel().currentTag?.identityInfoOption?.let { option ->
                        if (option.type == 3) put("is_cpf_info_complete_when_place_order", BoolBoxer.box(StringUtils8.isNotNullOrEmpty(option.value)))
                    }
                    widget.viewModel().apiComponent?.let { data -> BillProductUtils.getProductId(data)?.let { put("product_id", it) } }
                }
                // the last argument is the precomputed default-argument mask
                CheckoutContext2.reportPlaceOrderClick(
                        payState, buttonText, "place_order", extra, null, state.userPaymentInfo?.paymentMethod?.getPaymentMethodType(),
                        if (state.userPaymentInfo?.isSupportStarlingDeposit() == true) 1 else 0, state.userPaymentInfo?.paymentMethod?.bindInfo?.bindStatus, totalPrice, tenure,
                        widget.viewModel().debugScoreView, widget.viewModel().getExtraTrackParams(), isComplete?.first, isComplete?.second,
                        widget.viewModel().apiComponent?.summary?.let { SummaryMapper.toSummaryInfo(it) },
                        BillInfoBuilder.buildPriceParams(widget.viewModel().avatarView,
                                widget.viewModel().apiComponent?.newShopOrders?.let { ListUtils3.firstOrNull(it) }
                                        ?.mainOrderInfos?.let { ListUtils3.firstOrNull(it) }
                                        ?.packedSkus?.let { ListUtils3.firstOrNull(it) }?.price),
                        isStarlingCardPay, widget.viewModel().livePlayer.toParamMap(), state.userPaymentInfo?.paymentMethod?.getPaymentMethodType().orEmpty(),
                        widget.placeOrderButton()?.isEnabled, widget.viewModel().fetchAiModels(), 524845296)
            }
            val paymentInfo = state.userPaymentInfo
            // A null isValid counts as invalid here. This path only toasts and reports the payment
            // event; no submit or activation follows.
            if (paymentInfo == null || !paymentInfo.canPlaceOrder() || state.userPaymentInfo?.isValid != true) {
                toastAndReport(widget, 2131833907)
            } else {
                // The upgrade search runs only when the component's payment methods exist and
                // report themselves available.
                if (getPaymentMethods(widget) != null) {
                    val info = state.userPaymentInfo
                    // a BNPL method offering an upgrade entrance opens that page instead of placing the order
                    val upgradeMethod = ArrayUtils.filterNotNull(arrayOf(info?.paymentMethod, info?.alternativePaymentMethod, info?.fallbackPaymentMethod))
                            .find { pm -> pm.id == "pm_pi_ins_pipobnpl_c_d" && pm.isBnplUpgradeAvailable() }
                    if (upgradeMethod != null) {
                        openBnplUpgradePage(widget, capture.capturedSecond as View, upgradeMethod)
                        // Returning here skips both the activation call and the submit tracking
                        // below.
                        return Unit
                    }
                }
                // When neither BNPL nor payment activation is required, the order proceeds through
                // tracking only. This path returns without the payment-event report.
                if (!ActivateHelper.shouldActivateBnpl(state.userPaymentInfo?.paymentMethod, widget.viewModel().apiComponent?.paymentMethods) &&
                        !ActivateHelper.shouldActivatePayment(state.userPaymentInfo?.paymentMethod, widget.viewModel().apiComponent?.paymentMethods)) {
                    val button = widget.placeOrderButton()
                    // Submit tracking runs only for an existing, enabled button, so a click on a
                    // disabled button records nothing here.
                    if (button != null && button.isEnabled) {
                        widget.showPayState?.let { wb -> wb.trackOrderSubmit(widget.viewModel().getTrackParams(false)) }
                        ProductTracker().report(state.userPaymentInfo?.paymentMethod?.id)
                        widget.viewModel().buildTrackParams(widget.context)
                        widget.showPayState?.let { wb -> wb.trackOrderSubmit(widget.viewModel().getTrackParams(false)) }
                    }
                    return Unit
                }
                // May be null, in which case the formatted tenure and periods passed to activate
                // are null too.
                val installmentPlan = InstallmentPlanResolver.resolve(state.userPaymentInfo)
                ActivateHelper.activate(
                        (capture.capturedSecond as View).context, state.userPaymentInfo?.paymentMethod, "mini_order_submit",
                        widget.viewModel().activateTrackParams, widget.viewModel().livePlayer.getTrackValue("c7497.d4784", null),
                        state.userPaymentInfo?.paymentMethodInfo?.tenure, installmentPlan?.formatTenure(true), installmentPlan?.formatPeriods(),
                        "mini_osp"
                )
                // Reported after activation is launched, matching the toast and upgrade paths.
                reportEventLoadPaymentInfo(widget)
            }
            return Unit
        }

        /**
         * Shows the message on the widget's content view, then reports the same payment event as
         * the other terminal paths.
         */
        private fun toastAndReport(widget: MiniOspBottomWidget, @StringRes textId: Int) {
            val toast = ToastBuilder(widget.contentView)
            toast.setMessage(textId)
            toast.show()
            reportEventLoadPaymentInfo(widget)
        }

        /**
         * The route opens only when installment info, upgrade data and schema are all present. The
         * payment event is reported even when nothing opens.
         */
        private fun openBnplUpgradePage(widget: MiniOspBottomWidget, view: View, methodInfo: PaymentMethod) {
            ((methodInfo.installmentInfo)?.bnplUpgradeData)?.bnplUpgradeEntranceSchema?.let { schema ->
                SmartRouter.buildRoute(view.context, schema).open()
            }
            reportEventLoadPaymentInfo(widget)
        }

        /**
         * Every caller passes the widget's current track parameters, so the event reflects the
         * view model's state at click time.
         */
        private fun reportEventLoadPaymentInfo(widget: MiniOspBottomWidget) {
            EventTracker18.reportPaymentEvent(ActionResult2.PAYMENT.value, PaymentScene.ORDER_SUBMIT.value, widget.viewModel().getTrackParams(false), null, null, MapUtils2.emptyMap())
        }

        /**
         * Returns null both when the component has no payment methods and when they report not
         * available, so callers check only for null.
         */
        private fun getPaymentMethods(widget: MiniOspBottomWidget): PaymentMethodsData? {
            val paymentMethods = widget.viewModel().apiComponent?.paymentMethods ?: return null
            return if (!paymentMethods.isAvailable()) null else paymentMethods
        }
    }
}
