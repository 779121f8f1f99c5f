/*
 * Starts payment either through a half-screen payment fragment or through a direct payment path,
 * and passes a `PaymentMethodResult` back to the caller. `startPayment` picks PayPal, Google Pay
 * or an immediate success from the configured method, and sends every result through
 * `applyExtraInfo`. `applyExtraInfo` adds the consultation id from the bill's payment methods. The
 * Google Pay path runs the `GooglePayProcess` setup steps in order, then `mergeGooglePayInfo`
 * turns the returned elements into a new method info. `openPaymentFragment` builds `EnterParams`
 * from the bill and shows the fragment on the activity found from the context.
 */
package app.ui

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.PayPalProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData

object PaymentFlowUtils {
    // On success, stamps the consultation info onto the selected payment method info.
    @JvmStatic
    fun applyExtraInfo(result: PaymentMethodResult, extraInfo: PaymentExtraInfo): PaymentMethodResult {
        // Non-success results are returned as the same object; a success with null method info
        // becomes a new result that still has null info.
        if (result.status == PaymentResultStatus.SUCCESS) {
            // `copy` is called with positional arguments, so their order must match the declared
            // parameter order; only the consultation id, a fixed `true` and `isChangedByUser`
            // differ from the input.
            val updatedInfo = result.paymentMethodInfo?.let { info ->
                info.copy(
                    info.id,
                    info.token,
                    info.paymentElements,
                    info.isChooseSave,
                    info.tenure,
                    info.installmentPlanId,
                    info.installmentOptionId,
                    extraInfo.consultationId,
                    true,
                    extraInfo.isChangedByUser,
                    info.bankCode,
                    info.bankName,
                    info.installmentPlan,
                    info.hideMarketingAmount,
                    info.tenureCycle,
                    info.paymentPriceParam,
                    info.isAnchored)
            }
            return PaymentMethodResult(result.status, updatedInfo, result.classicInfo, result.info)
        }
        return result
    }

    @JvmStatic
    fun mergeGooglePayInfo(result: GooglePayResult, paymentMethodId: String?, token: String?): PaymentMethodInfo? {
        // Any status other than `Success` returns null without reading the elements.
        if (result.status == GooglePayStatus.Success) {
            val elementsJson = result.paymentElements
            try {
                @Suppress("UNCHECKED_CAST")
                val elements = GsonHelper.fromJson(
                    elementsJson.toString(),
                    object : TypeToken<List<PaymentElement>>() {}.type) as List<PaymentElement>
                // Each element is copied with its fourth positional field forced to `false`;
                // element, name, value and encryption are kept.
                val mergedElements = elements.map { element ->
                    element.copy(element.element, element.paramName, element.paramValue, false, element.isEncrypted)
                }
                // The new info carries only the given id, token and merged elements; every other
                // positional field is null.
                return PaymentMethodInfo(paymentMethodId, token, mergedElements, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null)
            } catch (e: Throwable) {
                EcLogger.error("GooglePayProcess.mergePaymentInfo:Google Pay merge PaymentInfo error : ${e.message} ")
            }
        }
        return null
    }

    @JvmStatic
    fun startGooglePay(
        context: Context,
        paymentMethods: PaymentMethodsData?,
        paymentPrice: String,
        paymentCurrency: String,
        callback: (GooglePayResult) -> Unit
    ) {
        // Order matters: the process is initialised, the allowed methods are derived from the
        // method data, and they are registered before the payment request is made.
        GooglePayProcess.init(context)
        val allowedMethods = GooglePayProcess.buildAllowedPaymentMethods(paymentMethods)
        GooglePayProcess.updateAllowedPaymentMethods(false, allowedMethods)
        GooglePayProcess.requestPayment(
            GooglePayRequest(totalPrice = paymentPrice, currencyCode = paymentCurrency),
            callback)
    }

    @JvmStatic
    fun startPayment(
        context: Context,
        paymentInfo: PaymentInfo?,
        billInfo: BillInfoData,
        dismissCallback: () -> Unit,
        callback: (PaymentMethodResult) -> Unit
    ) {
        val paymentMethods = billInfo.paymentMethods
        // Summary parameters are resolved with both boolean flags set to `true`, and the resulting
        // summary supplies the total price and currency used by PayPal and Google Pay.
        val (globalPaymentResult, paymentComment, summaryItems) = PayHelper.resolveSummaryParams(
            paymentInfo, paymentMethods, true, true)

        val summary = BillBuilder.buildSummary(
            billInfo, paymentComment, globalPaymentResult, summaryItems, null, null)
        val totalPrice = summary?.total?.priceVal
        val totalCurrency = summary?.total?.currency
        val paymentMethodInfo = paymentInfo?.paymentMethodInfo
        val paymentMethod = paymentInfo?.paymentMethod

        val extraInfo = PaymentExtraInfo(
            consultationId = paymentMethods?.consultationId,
            isChangedByUser = false)

        // Each path reports through this wrapper, so every outcome, including errors, passes
        // through `applyExtraInfo`; only successes actually change.
        val resultCallbackWithExtra = { result: PaymentMethodResult ->
            callback(applyExtraInfo(result, extraInfo))
        }

        // Missing method info or method fails right away with `PAY_ERROR`, and `dismissCallback`
        // is not called.
        if (paymentMethodInfo == null || paymentMethod == null) {
            resultCallbackWithExtra(PaymentMethodResult(PaymentResultStatus.PAY_ERROR))
            return
        }

        if (PayPalConfig.getShowPayPalPay(paymentInfo?.paymentMethod?.id, false, true)) {
            // A missing total falls back to price "0" and an empty currency; these fallbacks are
            // shared with the Google Pay path.
            PayPalProcess.startPayPal(
                context = context,
                paymentPrice = totalPrice ?: "0",
                paymentCurrency = totalCurrency ?: "",
                paymentInfo = paymentInfo,
                isRecurClick = false,
                recurringInstallmentsCheckEnabled = null
            ) {
                // On the PayPal path, dismissal happens before the result is delivered, whatever
                // the result is.
                dismissCallback()
                resultCallbackWithExtra(it)
            }
            return
        }

        // The Google Pay path is used only for this exact method id and only when its gate is
        // enabled; any other id goes to the immediate-success path.
        if (paymentMethodInfo.id == "pm_pi_ptw_googlepay_c_d" && GooglePayGate.isEnabled()) {
            startGooglePay(
                context,
                paymentMethods,
                totalPrice ?: "0",
                totalCurrency ?: ""
            ) { result ->
                val mergedInfo = mergeGooglePayInfo(result, paymentMethodInfo.id, paymentMethodInfo.token)
                // A failed or unparsable Google Pay result reports `PAY_ERROR` without dismissing;
                // a success reports first and dismisses afterwards.
                if (mergedInfo == null) {
                    resultCallbackWithExtra(PaymentMethodResult(PaymentResultStatus.PAY_ERROR))
                } else {
                    resultCallbackWithExtra(
                        PaymentMethodResult(PaymentResultStatus.SUCCESS, mergedInfo, paymentMethod, paymentInfo))
                    dismissCallback()
                }
            }
            return
        }

        // The default path does not contact a payment provider here; it reports the existing
        // selection as a success and then dismisses.
        val paymentMethodResult = PaymentMethodResult(
            status = PaymentResultStatus.SUCCESS,
            paymentMethodInfo = paymentMethodInfo,
            classicInfo = paymentMethod,
            info = paymentInfo)
        resultCallbackWithExtra(paymentMethodResult)
        dismissCallback()
    }

    @JvmStatic
    fun openPaymentFragment(
        context: Context,
        billInfo: BillInfoData,
        extraPara: HashMap<String, Any>?,
        debugUseFakeUrl: Boolean,
        paymentInfo: PaymentInfo?,
        callback: (PaymentMethodResult) -> Unit
    ) {
        // The host activity is cached before anything else, even though showing the fragment below
        // can still be skipped.
        PaymentCacheHelper.setHostActivity(ContextUtils.findActivity(context))

        val shippingAddress = billInfo.shippingAddress?.shippingAddress
        val totalPrice = billInfo.summary?.total?.priceVal
        val totalCurrency = billInfo.summary?.total?.currency
        val paymentMethods = billInfo.paymentMethods

        val dialogFragment = PaymentHalfFragment()
        // Results delivered through `resultCallback` are passed on without dismissing, unlike
        // `submitListener` below.
        dialogFragment.resultCallback = { result: PaymentMethodResult -> callback(result) }
        dialogFragment.newInfoHandler = null

        // Long positional constructor call: a null `extraPara` becomes a fresh empty map, the
        // entry source is fixed to "orderdetail" and the order-list label comes from resources.
        val enterParams = EnterParams(
            null,
            null,
            PayButtonType.PAY_NOW.ordinal,
            paymentMethods,
            null,
            true,
            paymentInfo,
            extraPara ?: hashMapOf(),
            null,
            billInfo.summary,
            shippingAddress,
            totalPrice,
            totalCurrency,
            "orderdetail",
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            billInfo.preRiskParam,
            null,
            false,
            null,
            null,
            debugUseFakeUrl,
            false,
            context.resources.getString(R.string.cjpay_order_list),
            billInfo.ospButtonInfo,
            null,
            null,
            billInfo,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
            null)

        enterParams.paymentScene = PaymentMode.OCP

        if (paymentMethods != null) {
            val mainTrackId = paymentMethods.payTrackInfo?.mainTrackId
            // Track keys are written into the caller's map only when both the main track id and
            // the map exist; with a null map, nothing is recorded.
            if (mainTrackId != null && extraPara != null) {
                extraPara["cashier_original_track_id"] = mainTrackId
                extraPara["rendering_num"] = 1
            }
        }

        dialogFragment.enterParams = enterParams

        // A submitted selection is delivered before the fragment dismisses itself.
        dialogFragment.submitListener = { selectResult: PaymentMethodResult ->
            callback(selectResult)
            dialogFragment.dismiss()
        }

        val activity = ContextUtils.findActivity(context)
        // With no activity or fragment manager, the fragment is never shown and neither callback
        // fires.
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager != null) {
                dialogFragment.show(fragmentManager, "payment_fragment")
            }
        }
    }
}
