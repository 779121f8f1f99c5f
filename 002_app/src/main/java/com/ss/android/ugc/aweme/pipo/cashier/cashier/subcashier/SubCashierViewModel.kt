/*
 * Backs a sub-level payment chooser: it turns the parent option's sub-options from the enter
 * parameters into holders kept in state, then reports the user's pick to the fragment and the
 * tracker. After a pick it sets a close type in state. enterParams and fragment must be set before
 * onFinish or selectPaymentOption run, because both methods read them and do little while they are
 * null. The selection tracker is built once, either through lazyTracker or on the first getTracker
 * call, depending on trackerInitMode.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier

import app.ui.CashierActionCallback
import app.CloseType
import app.FeatureFlags
import app.ui.PaymentOptionHolder
import app.ui.SelectionTracker
import app.ui.SubCashierState

import com.bytedance.assem.arch.viewModel.AssemViewModel

class SubCashierViewModel : AssemViewModel<SubCashierState>(), CashierActionCallback {

    /**
     * Cached tracker: both creation paths store into it, so later calls reuse the same instance.
     */
    @JvmField
    var tracker: SelectionTracker? = null

    var enterParams: SubCashierEnterParams? = null
    var fragment: SubCashierFragment? = null

    // A negative mode creates the tracker lazily
    val trackerInitMode: Int = FeatureFlags.lazyInitMode

    /**
     * Non-null only when trackerInitMode is negative; getTracker relies on this with its !! under
     * the same condition.
     */
    val lazyTracker: Lazy<SelectionTracker>?
    init {
        lazyTracker = if (trackerInitMode < 0) {
            lazy {
                // payRequestId is read when value is first taken, not at construction, so
                // enterParams assigned later is still seen.
                SelectionTracker(enterParams?.payRequestId).also { tracker = it }
            }
        } else null
    }

    override fun onStart() { }

    override fun onFinish() {
        // Without payment data the current paymentOptions in state are left unchanged rather than
        // cleared.
        if (enterParams?.paymentData == null) {
            return
        }
        setStateImmediate { copy(paymentOptions = buildPaymentOptions()) }
    }

    override fun onError() { }

    override fun defaultState(): SubCashierState {
        return SubCashierState(0)
    }

    fun buildPaymentOptions(): List<PaymentOptionHolder> {
        // A missing link anywhere in enterParams, paymentData or the parent's sub-options gives an
        // empty list instead of an error.
        val enterParams = this.enterParams ?: return emptyList()
        val paymentData = enterParams.paymentData ?: return emptyList()
        val subOptions = enterParams.parentPaymentOption?.subOptions ?: return emptyList()
        return subOptions
            .map { option ->
                this.enterParams?.defaultCheckedSubPaymentOptionKey == option.key
                paymentData.selectOption(option)
                // One holder per sub-option, in the sub-options' own order.
                PaymentOptionHolder(option)
            }
    }

    /**
     * Picks the key to report: an explicit non-empty key wins, otherwise the first sub-option that
     * selectOption accepts, then the default option, then the fallback; for example, an empty
     * optionKey with no accepted sub-option and a default option keyed "x" reports "x".
     */
    fun selectPaymentOption(optionKey: String?) {
        val paymentData = enterParams?.paymentData
        var key = optionKey
        // An empty string is handled exactly like null.
        if (key.isNullOrEmpty()) {
            key = null
            val enterParams = enterParams
            val currentPaymentData = enterParams?.paymentData
            if (enterParams != null && currentPaymentData != null) {
                // 先检查是否有选中的 subOption
                val checkedSubOption = enterParams.parentPaymentOption?.subOptions
                    ?.firstOrNull { currentPaymentData.selectOption(it) }
                key = if (checkedSubOption != null) {
                    checkedSubOption.key
                } else {
                    // 对于非 subOption 情况，使用默认 option
                    currentPaymentData.defaultOption()?.key ?: currentPaymentData.fallbackOption()?.key
                }
            }
        }
        // With no resolvable key, neither the fragment callback nor tracking runs, but the close
        // type below is still set.
        if (key != null) {
            fragment?.onPaymentOptionSelected?.invoke(key)
            // Tracking needs the key to match an option in the payment data's option source, while
            // the fragment callback above fires regardless.
            val option = paymentData?.optionSource?.findOption(key)
            if (option != null) {
                getTracker().trackSelection("continue", enterParams?.parentPaymentOption?.trackInfo?.optionName.orEmpty(), option)
            }
        }
        val enterParams = enterParams ?: return
        // Only an explicit true goes back to the previous page; null and false both dismiss.
        val closeType = if (enterParams.returnPreviousPage == true) CloseType.BACK_TO_PREVIOUS else CloseType.DISMISS
        setState { copy(closeType = closeType) }
    }

    fun getTracker(): SelectionTracker {
        // Both branches cache into tracker, so the mode only changes how the single instance gets
        // built.
        return if (trackerInitMode < 0) {
            lazyTracker!!.value
        } else {
            tracker ?: SelectionTracker(enterParams?.payRequestId).also { tracker = it }
        }
    }

    companion object {

        const val ZERO_CODE = 0
    }
}
