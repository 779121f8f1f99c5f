/*
 * Action that finishes a precheck step by reading a failure slot filled elsewhere. It either
 * reports success or runs the failure path for the given pay event.
 */
package app.ui;

import android.app.Activity;

import java.util.Map;

public final class PrecheckResultRunnable implements Action {
    public final Map<String, Object> extras;
    /**
     * Shared mutable holder. run reads element at execution time, so whatever was stored by then
     * decides the outcome.
     */
    public final ObjectRef<ClientParamFailure> result;
    public final ShortDramaPayEvent payEvent;

    public PrecheckResultRunnable(ObjectRef<ClientParamFailure> objectRef, Map<String, Object> map, ShortDramaPayEvent shortDramaPayEvent) {
        this.result = objectRef;
        this.extras = map;
        this.payEvent = shortDramaPayEvent;
    }

    @Override
    public final void run() {
        ClientParamFailure clientParamFailure2 = this.result.element;
        if (clientParamFailure2 != null) {
            ShortDramaPayEvent shortDramaPayEvent = this.payEvent;
            Map<String, Object> map = this.extras;
            ShortDramaPayHandler payHandler = ShortDramaPayHandler.INSTANCE;
            String value = clientParamFailure2.info.getValue();
            payHandler.getClass();
            ShortDramaPayHandler.report("-1", value, map, false);
            Activity topActivity = ActivityProvider.get().getTopActivity();
            if (topActivity != null) {
                ToastBuilder toastBuilder = new ToastBuilder(topActivity);
                toastBuilder.setText(2131835924);
                toastBuilder.show();
            }
            FeEventReporter.report(1, "precheck", -1, clientParamFailure2.info.getValue(), map);
            PayStageCallback paymentCallback = shortDramaPayEvent.payStageCallback;
            if (paymentCallback != null) {
                paymentCallback.onResult(PaymentStep.CREATE_ORDER, StageResult.FAILED, -1, clientParamFailure2.info.getValue(), ErrorSource.CLIENT);
            }
            // The static pending field is cleared only on this failure path. The success branch
            // leaves it untouched.
            ShortDramaPayHandler.pending = null;
            return;
        }
        // Success is reported with a null code and message and the success flag set to true.
        ShortDramaPayHandler payHandler = ShortDramaPayHandler.INSTANCE;
        Map<String, Object> map = this.extras;
        payHandler.getClass();
        ShortDramaPayHandler.report(null, null, map, true);
    }
}
