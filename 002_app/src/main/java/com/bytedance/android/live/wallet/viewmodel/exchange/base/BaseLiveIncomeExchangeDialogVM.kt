/*
 * Runs the anchor-income exchange dialog: it forwards show and dismiss to the event hub, records
 * why the dialog closed, and decides which exchange step to open. On dismiss it picks a reason,
 * sends both the closed event and the result event through reportDismiss, and then updates
 * persisted settings. A dismissal marked by isDismissed clears a don't-show flag, and any other
 * dismissal increments a dismiss counter. showExchange branches on incomeFlag: true starts the
 * exchange at stage 1, and otherwise it either loads a ConfirmExchangeDialogVM or reports exposure
 * and shows a ConfirmExchangeDialog at stage 2.
 */
package com.bytedance.android.live.wallet.viewmodel.exchange.base

import android.content.Context
import app.ui.AppSettings4
import app.ui.Clock2
import app.ui.CoinVersionReporter
import app.ui.ConfirmExchangeDialog
import app.ui.ExchangeCallback
import app.ui.ExchangeContext
import app.ui.ExchangeInfo
import app.ui.IncomeExchangeConfig
import app.ui.ServiceLocator7
import app.ui.ViewUtils4
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.viewmodel.exchange.ConfirmExchangeDialogVM
import com.bytedance.android.live.wallet.viewmodel.exchange.ExchangeDialogVM
import com.bytedance.android.live.wallet.viewmodel.exchange.ExchangeTaxDialogVM

abstract class BaseLiveIncomeExchangeDialogVM(
    exchangeContext: ExchangeContext,
    context: Context,
    exchangeInfo: ExchangeInfo,
    exchangeCallback: ExchangeCallback,
    incomeExchangeConfig: IncomeExchangeConfig
) : ExchangeTaxDialogVM(2, context, exchangeCallback, exchangeInfo, exchangeContext) {

    val delegatedProperties = incomeExchangeConfig
    /**
     * Read once when the object is built; isWalletExchange and both confirm dialogs use this
     * cached value, so later changes in the wallet service are not seen here.
     */
    val walletExchangeEnabled = ServiceLocator7.getService(IWalletService::class.java).walletExchange().isEnabled

    final override val exchangeType: Int
        get() = 1

    final override fun onShow() {
        super.onShow()
        this.asyncEventHub?.onShow()
    }

    final override fun onDismiss() {
        // The reason is "dont_show_again" when the dismiss record counts as dismissed, otherwise
        // "cancel" if generateWithEffect(false) is true, otherwise "not_now"; reportDismiss
        // recomputes the same value for the result event.
        val closeReason = if (ExchangeDialogVM.isDismissed(debugScoreView.dismissRecord)) {
            "dont_show_again"
        } else {
            if (generateWithEffect(false)) "cancel" else "not_now"
        }
        reportDismiss(closeReason)
        // The A or B setting is chosen by whether a dismiss record exists; for example, a plain
        // close with a record present moves dismissCountA from 2 to 3.
        if (ExchangeDialogVM.isDismissed(debugScoreView.dismissRecord)) {
            if (debugScoreView.dismissRecord != null) {
                AppSettings4.dontShowFlagA.set(false)
            } else {
                AppSettings4.dontShowFlagB.set(false)
            }
        } else {
            if (this.debugScoreView.dismissRecord != null) {
                AppSettings4.dismissCountA.set(AppSettings4.dismissCountA.get().toInt() + 1)
            } else {
                AppSettings4.dismissCountB.set(AppSettings4.dismissCountB.get().toInt() + 1)
            }
        }

        this.asyncEventHub?.dismiss()
    }

    /**
     * The exit button reports its own reason but leaves the don't-show flags and dismiss counters
     * unchanged.
     */
    final override fun onExitClicked() {
        reportDismiss("exit_button")
        this.asyncEventHub?.dismiss()
    }

    final override fun isWalletExchange(): Boolean {
        return walletExchangeEnabled
    }

    final override fun showExchange() {
        // Without this value nothing is shown; it serves as the context for the confirm dialogs
        // built below.
        val context = ringBufferAppender ?: return
        // Timing start and session metadata are reset on every call, so durations and metadata
        // from an earlier show do not carry over.
        timingTracker = Clock2.now()
        sessionMetadata = HashMap<String, String>()
        if (incomeFlag == true) {
            onStageChanged("anchor_income", false, true)
            markTiming("loading_duration")
            showStage(1, null)
            startExchange()
        } else {
            if (generateWithEffect(false)) {
                ConfirmExchangeDialogVM(context, this.asyncEventHub, this.debugScoreView, delegatedProperties, walletExchangeEnabled, false).loadStage()
            } else {
                // The two emptiness arguments are 1 when the property stack or stageFlag is empty
                // and 0 otherwise.
                CoinVersionReporter.reportExchangeShown(
                    this.debugScoreView.exchangeId,
                    this.debugScoreView.exchangeType,
                    resolveChargeSource(this.emptyCallbacks),
                    "anchor_income",
                    this.debugScoreView.scenarioId,
                    1,
                    if (ViewUtils4.isEmpty(this.propertyStack)) 1 else 0, 0,
                     if (ViewUtils4.isEmpty(stageFlag)) 1 else 0
                )
                this.asyncEventHub?.showStep(2, false)
                onStageChanged("anchor_income", true, false)
                // stageFlag is copied and the view model is configured before show(), so the
                // dialog opens with the same stage state and wallet setting as this view model.
                ConfirmExchangeDialog(context, this.asyncEventHub, this.debugScoreView, delegatedProperties, walletExchangeEnabled, this.emptyCallbacks).apply {
                    viewModel.stageFlag = this@BaseLiveIncomeExchangeDialogVM.stageFlag
                    viewModel.configure(this@BaseLiveIncomeExchangeDialogVM.walletExchangeEnabled && this@BaseLiveIncomeExchangeDialogVM.emptyCallbacks)
                    show()
                }
                showStage(2, null)
            }
        }
    }

    fun reportDismiss(closeReason: String) {
        CoinVersionReporter.reportExchangeClosed(
            this.debugScoreView.exchangeId,
            this.debugScoreView.exchangeType,
            resolveChargeSource(this.emptyCallbacks),
            "anchor_income",
            this.debugScoreView.scenarioId,
            1,
            if (ViewUtils4.isEmpty(this.resolveTarget())) 1 else 0, 0,
            if (ViewUtils4.isEmpty(this.stageFlag)) 1 else 0,
            closeReason
        )
        // The result event always carries the computed dismiss reason, not the passed one
        reportExchangeResult(
            "anchor_income",
            this.incomeFlag,
            false,
            this.generateWithEffect(false),
            if (ExchangeDialogVM.isDismissed(debugScoreView.dismissRecord)) {
                "dont_show_again"
            } else {
                if (generateWithEffect(false)) "cancel" else "not_now"
            }
        )
    }
}
