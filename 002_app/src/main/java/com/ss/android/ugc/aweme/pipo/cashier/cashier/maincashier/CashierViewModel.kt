/*
 * A view model for a checkout cashier screen that turns a PaymentData into display rows and view
 * state, picks a remembered option once, and then commits and pays. onFinish rebuilds the state
 * from paymentData and then tries the automatic pick. continueCheckout commits the chosen option
 * and, in one case, calls confirmCommitData, whose status decides between a loading flag, a
 * redirect or launchPayment. launchPayment uses the caller's payAction when one exists and
 * otherwise calls paymentData.payStart. Every step reads the outside-set enterParams, paymentData
 * and fragment, so these should be set before the callbacks run.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier

import android.content.Context
import android.os.Looper
import app.ActionType
import app.ui.AlbumResponseLoader
import app.ui.CashierActionCallback
import app.CashierExperiment
import app.CashierListener
import app.CashierLogger
import app.CashierViewState
import app.ConfirmStatus
import app.ui.ElementVerifier
import app.ui.ItemMarker
import app.LazyFactory
import app.LazyValue
import app.ui.PayRequestFormatter
import app.PaymentData
import app.PaymentOptionItem
import app.StringUtils
import app.ToastBuilder
import app.TopBannerItem
import app.TrackerFactory
import app.ValueHolder
import app.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class CashierViewModel : AssemViewModel<CashierViewState>(),
    CashierActionCallback {
    var listener: CashierListener? = null
    var enterParams: CashierEnterParams? = null
    var paymentData: PaymentData? = null
    var fragment: CashierFragment? = null
    var commitData: ElementVerifier? = null

    @Volatile
    var isCommitting = false

    /**
     * The cached option id and type are applied once by autoSelectOption, and continueCheckout
     * drops them when the user picks a different option.
     */
    var selectedOptionId: String? = null
    var selectedOptionType: String? = null
    var autoSelectDone = false
    val experimentValue: Int = CashierExperiment.VALUE
    val extraParams: MutableMap<String, String> = LinkedHashMap()
    val propertyRefDispatcher = AlbumResponseLoader(this) { it }
    /**
     * lazyValue is created only when experimentValue is negative and is null otherwise; its lambda
     * reads paymentData when it is evaluated, not here.
     */
    val lazyValue: LazyValue? =
        if (experimentValue < 0) LazyFactory.create { paymentData } else null

    override fun defaultState() = CashierViewState()

    override fun onStart() {
        if (paymentData != null) {
            // The new ValueHolder wraps a fresh object, so tick never equals the previous value
            // and observers refresh even when nothing else changed.
            setStateImmediate { copy(tick = ValueHolder(Any())) }
        }
    }

    override fun onFinish() {
        paymentData?.let { data ->
            setStateImmediate { buildState(data) }
        }
        // This runs after the state rebuild and returns early if there is no cached option or no
        // data.
        autoSelectOption()
    }

    override fun onError() {
        // There are three ways to show the same toast: on the fragment when it has a bottom sheet
        // host, on the activity after a 200 ms main-thread delay for PAY_NOW, and otherwise on the
        // activity at once; the delayed path looks up the activity only when it runs.
        if (fragment?.getBottomSheetHost() != null) {
            fragment?.let {
                ToastBuilder(it).setText(R.string.p0_error_cannot_checkout_commit_error).show()
            }
        } else if (enterParams?.cardInfo?.actionType == ActionType.PAY_NOW) {
            ViewUtils.postDelayed(200L, BPEAHandler(Looper.getMainLooper()), Runnable {
                fragment?.activity?.let {
                    ToastBuilder(it).setText(R.string.p0_error_cannot_checkout_commit_error).show()
                }
            })
        } else {
            fragment?.activity?.let {
                ToastBuilder(it).setText(R.string.p0_error_cannot_checkout_commit_error).show()
            }
        }

        // The centre type falls back to an empty string when there is no card form, and
        // option_name is added only when the selected option has one.
        TrackerFactory.getTracker(enterParams?.payRequestId).trackChange(
            enterParams?.cardInfo?.cardForm?.let { PayRequestFormatter.getCentreType(it) } ?: "",
            "total_price_change",
            mutableMapOf("option_type" to "payment_type").apply {
                enterParams?.paymentData?.selectedOption()?.trackInfo?.optionName?.let {
                    put("option_name", it)
                }
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // This unregisters from paymentData so the data stops calling a cleared view model.
        paymentData?.listeners?.remove(this)
    }

    fun continueCheckout(context: Context?, optionId: String?, isUserAction: Boolean) {
        // The cache is checked only while auto-selection is pending; a different user choice
        // cancels it for good through autoSelectDone.
        if (!autoSelectDone && !selectedOptionId.isNullOrBlank()) {
            val data = paymentData
            if (data != null) {
                val option =
                    data.paymentInfo.findOption(selectedOptionId!!, selectedOptionType)
                if (option != null && optionId != option.optionId) {
                    // 有缓存配置但是用户选择的不是缓存对应的选项：取消缓存配置
                    selectedOptionId = null
                    selectedOptionType = null
                    autoSelectDone = true
                }
            }
        }

        val action = enterParams?.cardInfo?.actionType
        var isTerminalSelection = false
        // For CONTINUE with autoCommitAfterSelect, this commits with both flags false and confirms
        // afterwards, e.g. commitOption(id, false, false) followed by confirmCommitData if that
        // returns true. Otherwise a user action or PAY_NOW gives commitOption(id, true, true), and
        // confirmCommitData is not called here.
        val shouldDirectConfirm = if (
            action == ActionType.CONTINUE && enterParams?.config?.autoCommitAfterSelect == true
        ) {
            isTerminalSelection = true
            false
        } else {
            isUserAction || action == ActionType.PAY_NOW
        }

        if (paymentData?.commitOption(optionId, shouldDirectConfirm, shouldDirectConfirm) == true &&
            isTerminalSelection
        ) {
            confirmCommitData(context)
        }
    }

    fun confirmCommitData(context: Context?) {
        val result = paymentData?.confirmCommit(context, commitData)
        CashierLogger.get("Cashier").log(
            4,
            "confirmCommitData ret status: ${result?.status}"
        )
        // The status is null when paymentData is missing or confirmCommit gives no result, which
        // is reported as a failure. CONFIRMED_WITH_LOADING and PROCESSING change nothing, and
        // INVALID starts payment only for CONTINUE.
        when (result?.status) {
            ConfirmStatus.LOADING -> {
                setStateImmediate { copy(isLoading = true) }
            }

            ConfirmStatus.IGNORED_LOADING -> {
                setStateImmediate { copy(isLoading = false) }
            }

            ConfirmStatus.INVALID -> {
                if (enterParams?.cardInfo?.actionType == ActionType.CONTINUE) {
                    launchPayment(context)
                } else {
                    setStateImmediate { copy(isLoading = false) }
                }
            }

            ConfirmStatus.REDIRECT -> {
                handleRedirect(result?.redirectUrl)
            }

            ConfirmStatus.CONFIRMED_WITHOUT_LOADING -> {
                launchPayment(context)
            }

            ConfirmStatus.CONFIRMED_WITH_LOADING, ConfirmStatus.PROCESSING -> {
            }

            null -> {
                TrackerFactory.getTracker(enterParams?.payRequestId).trackFailure(
                    mapOf(
                        "error_code" to "ERR_CONTINUE_ACTION",
                        "error_msg" to "status: ${result?.status}, ${enterParams?.config?.name}"
                    )
                )
            }
        }
    }

    fun buildState(it: PaymentData): CashierViewState = CashierViewState(
        extraData = ValueHolder(buildDisplayItems(it)),
        canCommit = paymentData?.selectedIds()?.isNotEmpty() == true,
        tick = ValueHolder(Any())
    )

    fun launchPayment(context: Context?) {
        // When a payAction callback is given, it receives the data and inPaying is set; payStart
        // is used only when no callback exists.
        enterParams?.callbacks?.payAction?.let {
            it(paymentData)
            setState {
                copy(
                    inPaying = ValueHolder(true)
                )
            }
        } ?: run {
            paymentData?.payStart(context)
        }
    }

    fun handleRedirect(url: String?) {
        // A null or empty url leaves the state unchanged.
        if (!url.isNullOrEmpty()) {
            setState {
                copy(
                    redirectUrl = ValueHolder(url)
                )
            }
        }
    }

    fun autoSelectOption() {
        if (autoSelectDone) return // 只选一次

        // The local copy lets the blank check smart-cast the field's value to a non-null String.
        val selectedOptionId = selectedOptionId
        if (selectedOptionId.isNullOrBlank()) return

        val data = paymentData ?: return
        val option = data.paymentInfo.findOption(selectedOptionId, selectedOptionType)
            ?: return

        // An option that is already selected counts as done without a commit. An unavailable
        // option, or a failed commit, leaves autoSelectDone false so a later onFinish can try
        // again. The commit asks for confirmation but no tracking.
        if (option.optionId !in data.selectedIds()) {
            if (option.statusAttr.available) {
                if (data.commitOption(option.optionId, shouldConfirm = true, shouldTrack = false)) {
                    autoSelectDone = true
                }
            }
        } else {
            autoSelectDone = true
        }
    }

    companion object {
        @JvmStatic
        fun buildDisplayItems(data: PaymentData): List<Any> {
            val items = mutableListOf<Any>()
            data.globalDisplayInfo?.rawTextAndIcon?.topBannerTextOnViewAllPage?.run {
                if (isNotBlank()) {
                    items.add(TopBannerItem(this))
                }
            }
            data.paymentInfo.allPOAreas.forEach {
                // 标题
                val title = it.title
                // The explicit null check lets title smart-cast to non-null for ItemMarker.
                if (StringUtils.isNotEmpty(title) && title != null) {
                    items.add(
                        ItemMarker(
                            title,
                            it.displayAmount
                        )
                    )
                }
                // 选项
                it.paymentOptions.forEachIndexed { idx, opt ->
                    items.add(
                        PaymentOptionItem(
                            data,
                            opt,
                            data.isOptionSelected(opt),
                            idx
                        )
                    )
                }
            }
            return items
        }
    }
}
