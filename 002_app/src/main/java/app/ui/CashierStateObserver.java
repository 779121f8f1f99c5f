/*
 * Reacts to cashier state changes by recording the outcome in shared payment state and answering
 * the bridge caller through the stored CompletionBlock. Each call first finds the panel fragment
 * held by PaymentHandler.fragmentRef. On success it writes a success report and returns a success
 * result; when a panel is held, it also clears TierInfoCache and dismisses and resets that panel.
 * Any other state resets the payment to rendered, refreshes a held panel and answers with a
 * failure code and message.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.minis.payment.panel1p.MinisOnePanelFragment;

import java.lang.ref.Reference;

public final class CashierStateObserver implements CashierStateCallback {
    /**
     * Payment state owned by this observer, updated on every state change whether or not a panel
     * is still reachable.
     */
    public final PaymentState3 cashierState;
    /**
     * Report identifier copied into every PaymentReport this observer writes, on both success and
     * failure.
     */
    public final String reportId;
    public final PaymentHandler handler;
    /**
     * Each onStateChanged call answers this callback once, through BridgeCallbacks.onSuccess or
     * PaymentHandler.callbackFailure.
     */
    public final CompletionBlock<PaymentResult6> block;

    public CashierStateObserver(
            PaymentState3 state,
            String reportId,
            PaymentHandler handler,
            CompletionBlock<PaymentResult6> block
    ) {
        this.cashierState = state;
        this.reportId = reportId;
        this.handler = handler;
        this.block = block;
    }

    @Override
    public final void onStateStarted(PaymentStateChange stateChange) {
    }

    @Override
    public final void onStateChanged(PaymentStateChange stateChange) {
        int logLevel = LogConfig.level;
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("onStateChanged, state=");
        sb.append(stateChange.state.name());
        StringBuilderUtils.release(sb);

        MinisOnePanelFragment panelOrNull;
        // The panel is null when no reference is set, when the referent has been cleared, or when
        // it holds something other than MinisOnePanelFragment.
        Reference<?> ref = PaymentHandler.fragmentRef;
        Object refValue = ref != null ? ref.get() : null;
        if (refValue instanceof MinisOnePanelFragment) {
            panelOrNull = (MinisOnePanelFragment) refValue;
        } else {
            panelOrNull = null;
        }

        PaymentResultCode resultCode = stateChange.state;
        // Only SUCCESS_PAY and SUCCESS_RECHARGE count as success; every other state falls through
        // to the failure path below.
        if (resultCode == PaymentResultCode.SUCCESS_PAY
                || resultCode == PaymentResultCode.SUCCESS_RECHARGE) {
            cashierState.lastReport = new PaymentReport(reportId, "success", null, null);
            MinisOnePanelFragment panel = panelOrNull;
            if (panel != null) {
                PaymentState3 panelState = panel.viewModel.paymentState;
                panelState.lastReport = new PaymentReport(reportId, "success", null, null);
                // Cached tier data is dropped only here, on success and only when a panel is held.
                TierInfoCache.instance.clearAll();
                MinisOnePanelFragment panel3 = panelOrNull;
                panel3.dismissWithReason("cashier_success");
                MinisOnePanelFragment panel4 = panelOrNull;
                PaymentState3 state = panel4.viewModel.paymentState;
                // After dismissal the panel's state is wiped field by field, so no old order,
                // token or URL lingers; lastReport is left alone, so the success report written
                // above survives.
                state.paymentId = null;
                state.lastUpdate = null;
                state.orderNo = null;
                state.productType = null;
                state.payMethod = null;
                state.tierId = null;
                state.resultCode = null;
                state.prePayId = null;
                state.sessionToken = null;
                state.callbackUrl = null;
                state.redirectUrl = null;
                state.panelState = PanelState15.PANEL_1P_DISMISSED;
            }
            // The success answer always carries errorCode 0 and an empty errorMsg; the return
            // keeps the failure path from also firing.
            PaymentResult6 result = (PaymentResult6) ModelFactory.create(PaymentResult6.class, null);
            result.setSuccess(Boolean.TRUE);
            result.setErrorCode(0);
            result.setErrorMsg("");
            BridgeCallbacks.onSuccess(block, result);
            return;
        }

        // On failure the observer's own state goes back to PANEL_1P_RENDERED, not dismissed, and
        // no dismissal is requested.
        cashierState.paymentId = null;
        cashierState.lastUpdate = null;
        cashierState.panelState = PanelState15.PANEL_1P_RENDERED;

        AdErrorCode errorCode = stateChange.error;
        long errorCodeValue;
        // The explicit error wins: an error with code 5 gives 5 even if stateChange.result carries
        // another code.
        if (errorCode != null) {
            errorCodeValue = errorCode.getCode();
        } else {
            errorCodeValue = stateChange.result.code;
        }
        String errorMsg;
        // An error whose message is null still supplies the code but not the text; then the
        // result's message is used, and an empty one falls back to its detail, so message "" with
        // detail "timeout" reports "timeout".
        if (errorCode != null && errorCode.message != null) {
            errorMsg = errorCode.message;
        } else {
            errorMsg = stateChange.result.message;
            if (errorMsg.length() == 0) {
                errorMsg = stateChange.result.detail;
            }
        }

        MinisOnePanelFragment panel2 = panelOrNull;
        if (panel2 != null) {
            // The failure report stores the code as decimal text, so 5 becomes "5", next to the
            // chosen message.
            String codeStr = String.valueOf(errorCodeValue);
            PaymentState3 state2 = panel2.viewModel.paymentState;
            state2.lastReport = new PaymentReport(reportId, "failed", codeStr, errorMsg);
            MinisOnePanelFragment panel5 = panelOrNull;
            PaymentState3 state3 = panel5.viewModel.paymentState;
            state3.paymentId = null;
            state3.lastUpdate = null;
            state3.panelState = PanelState15.PANEL_1P_RENDERED;
            MinisOnePanelFragment panel6 = panelOrNull;
            // Unlike success, the panel is refreshed and kept open instead of dismissed.
            panel6.viewModel.refreshPanel();
        }

        // The caller hears of the failure whether or not a panel was found.
        PaymentHandler.callbackFailure(block, errorCodeValue, errorMsg);
    }
}
