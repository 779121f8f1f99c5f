/*
 * Tooltip listener for the smart recommend tooltip that only writes a log line on show and on
 * dismiss and changes no state.
 */
package app.ui;

public final class SmartRecommendTooltipListener implements TooltipListener {
    @Override
    public final void onDismiss() {
        PaymentLogger.log("devuser showSmartRecommendToolTip onDismiss()");
    }

    @Override
    public final void onShow() {
        PaymentLogger.log("devuser showSmartRecommendToolTip onShow()");
    }
}
