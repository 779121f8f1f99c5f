/*
 * Switches the order-submit view model to a newly chosen payment method and then rebuilds the
 * payment-related state. The function resolves the payment info that really applies, logs it and
 * queues an optional toast. It applies that info and derives three display values from it. The
 * path then splits on fromOsp. Both paths update the selection store, build the bill text and bill
 * from billInfoData, set state and call onPaymentInfoChanged, but only the non-OSP path marks the
 * payment as changed and may first await a bill-info reload.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AwS17S1400000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS40S1000000_16_I1

internal suspend fun OrderSubmitAssemViewModel.changePaymentMethodCoroutine(selectedPaymentInfo: PaymentInfo?, fromOsp: Boolean, originPaymentInfo: PaymentInfo?, toastWhenChange: String?, keepSelection: Boolean, keepCacheCreditInfo: Boolean, keepOspSpring: Boolean, forceUpdateModuleBill: Boolean, onFailedOspSpringRefresh: Boolean) {
    TraceLogger.begin("OrderSubmitAssemViewModel@f79d.changePaymentMethod\$1")

    // Set before the branch, so both paths see it.
    this.changePaymentFromOsp = fromOsp
    // The result may be null, and the log line below then prints null for the id and credit info.
    val changePayMethod = this.resolvePaymentInfo(selectedPaymentInfo, fromOsp, originPaymentInfo)
    PaymentLogger.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("realPaymentInfo id:").append(changePayMethod?.paymentMethod?.id).append(", creditInfo: ").append(changePayMethod?.creditInfo)))

    // A null or empty toast text leaves pendingToasts untouched.
    if (toastWhenChange != null) {
        if (toastWhenChange.length != 0) {
            ListUtils2.filterInPlace(this.pendingToasts, true, AwS40S1000000_16_I1(toastWhenChange, 48))
        }
    }

    // The check uses the caller's selectedPaymentInfo, not the resolved changePayMethod.
    if (selectedPaymentInfo?.paymentMethod?.id == "pm_pi_ins_pipobnpl_c_d") {
        PayHelper.payUtils.logPaymentMethod(selectedPaymentInfo?.paymentMethod, StringBuilderUtils.release(StringBuilderUtils.obtain().append("osp change payment method, ").append(fromOsp)))
    }

    this.applyPaymentInfo(changePayMethod, keepSelection, forceRefresh = true)

    // The three parts are passed on in different orders below, so keep the positions at each call
    // in line with the parameters.
    val pairResult = PayHelper.payUtils.resolvePaymentDisplay(changePayMethod, this.billInfoData?.paymentMethods, true, true)
    val billingType = pairResult.first
    val paymentPayType = pairResult.second
    val voucherImperativeMode = pairResult.third

    // The OSP path returns early and skips hasChangedPayment, the reload reason and any bill-info
    // reload.
    if (fromOsp) {
        this.paymentSelectionStore().update(AwS381S0200000_16_I1(this, changePayMethod, 404))
        val mockCheckoutParam = this.currentCheckoutParam()
        // If billInfoData is null, a default pair with a null request is used, and memoryCacheMap
        // below is null.
        val stashBillRequestResult = this.billInfoData?.buildPaymentText(paymentPayType, mockCheckoutParam, voucherImperativeMode, billingType) ?: Pair("", null)
        val stashedBillId = stashBillRequestResult.first
        val memoryBillRequest = stashBillRequestResult.second
        val memoryCacheMap = this.billInfoData?.let {
            it.buildPaymentBill(paymentPayType, billingType, paymentItems = voucherImperativeMode, extraParams = selectedPaymentInfo?.extraParams?.let { params -> MapUtils2.copyOf(params) }, checkoutParam = mockCheckoutParam)
        }
        this.setState(AwS17S1400000_16_I1(this, changePayMethod, stashedBillId, memoryBillRequest, memoryCacheMap, 12))
        // keepOspSpring and forceUpdateModuleBill are passed through only on this path.
        this.onPaymentInfoChanged(changePayMethod, keepCacheCreditInfo, keepOspSpring, "change_payment_method from osp", forceUpdateModuleBill, true, onFailedOspSpringRefresh)
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.changePaymentMethod\$1")
        return
    }

    this.hasChangedPayment = true
    val changePaymentReloadKeyList = this.reloadReasons
    // If reloadReasons is null, no reason is recorded.
    changePaymentReloadKeyList?.add("change_payment")
    // When the setting disables the reload, bill info is only reloaded if the payment method asks for it.
    val disableForceCallBillInfo = SettingsManager2.getInstance().getBoolean(31744, "ec_osp_disable_reload_bill_info", true, false)
    // For example, with the setting true and shouldReloadBillInfo null or false, the reload is
    // skipped; with the setting false, the reload always runs.
    val shouldSkipReloadBillInfo = disableForceCallBillInfo && changePayMethod?.paymentMethod?.shouldReloadBillInfo != true
    if (!shouldSkipReloadBillInfo) {
        // Awaited so that billInfoData is read again below only after the reload finishes; a null
        // result means there is nothing to wait for.
        this.reloadBillInfo(true, false, null, changeInfo = ChangeInfo(ChangeType.ADD_NEW_PAYMENT.value, null, null, null))?.await()
    }

    this.paymentSelectionStore().update(AwS381S0200000_16_I1(this, changePayMethod, 405))
    val mockCheckoutParam = this.currentCheckoutParam()
    val stashBillRequestResult = this.billInfoData?.buildPaymentText(paymentPayType, mockCheckoutParam, voucherImperativeMode, billingType) ?: Pair("", null)
    val stashedBillId = stashBillRequestResult.first
    val memoryBillRequest = stashBillRequestResult.second
    val memoryCacheMap = this.billInfoData?.let {
        it.buildPaymentBill(paymentPayType, billingType, paymentItems = voucherImperativeMode, extraParams = selectedPaymentInfo?.extraParams?.let { params -> MapUtils2.copyOf(params) }, checkoutParam = mockCheckoutParam)
    }
    this.setState(AwS17S1400000_16_I1(this, changePayMethod, stashedBillId, memoryBillRequest, memoryCacheMap, 13))

    // Here keepOspSpring and forceUpdateModuleBill are fixed to false, whatever the caller passed.
    this.onPaymentInfoChanged(changePayMethod, keepCacheCreditInfo, false, "change_payment_method not from osp", false, true, onFailedOspSpringRefresh)
    TraceLogger.end("OrderSubmitAssemViewModel@f79d.changePaymentMethod\$1")
}
