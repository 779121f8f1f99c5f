/*
 * Reacts to payment events for one collection id and ends the shared purchase-flow state held in
 * MainThreadPoster10. Events for other ids are ignored, and a LoadingEvent only calls release. A
 * PurchaseOptionsState is handled as success and a PurchaseFailEvent as failure. Each of these
 * posts an EventBus5 record and reports through FeEventReporter with the shared event params. It
 * then calls release, unregisters the stored handler from the payment service, and clears the
 * stored handler and params.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.service.MiniDramaPaymentService;

import org.json.JSONObject;

public final class PaymentEventHandler implements PurchaseEventListener {
    public final long collectionId;
    public final MiniDramaPaymentService paymentService;

    public PaymentEventHandler(long collectionId, MiniDramaPaymentService paymentService) {
        this.collectionId = collectionId;
        this.paymentService = paymentService;
    }

    @Override
    public final void onPaymentEvent(PaymentEvent2 event) {
        // Handlers for other collections may receive the same events, so this filter keeps each
        // handler to its own id.
        if (event.getCollectionId() != this.collectionId) {
            return;
        }
        if (event instanceof LoadingEvent) {
            MainThreadPoster10.release();
            return;
        }
        if (event instanceof PurchaseOptionsState) {
            PgcPaymentServiceProxy.INSTANCE.setBizLine(PaywallScene.SHORT_DRAMA.getValue());
            EventBus5.post(new EventRecord(System.currentTimeMillis(), new EventPayload3(new JSONObject()), "short_drama_series_purchase_success"));
            // Status 0 with "completed" marks success; the failure branch below reports 1 or 2.
            FeEventReporter.report(0, "completed", null, null, MainThreadPoster10.eventParams);
            // Show the purchase success message on the top activity.
            Activity topActivity = ActivityStack.get().getTopActivity();
            // No toast appears when no activity is on top, but the cleanup below still runs.
            if (topActivity != null) {
                ToastBuilder toastBuilder = new ToastBuilder(topActivity);
                toastBuilder.setText(2131849055);
                toastBuilder.show();
            }
            MiniDramaPaymentService miniDramaPaymentService = this.paymentService;
            MainThreadPoster10.release();
            // The handler unregistered is whichever one MainThreadPoster10 currently stores, which
            // need not be this instance.
            PaymentEventHandler currentHandler = MainThreadPoster10.currentHandler;
            if (currentHandler != null) {
                miniDramaPaymentService.unregisterListener(currentHandler);
            }
            // Once both statics are cleared, any later report made from these branches passes null
            // params.
            MainThreadPoster10.currentHandler = null;
            MainThreadPoster10.eventParams = null;
            return;
        }
        if (event instanceof PurchaseFailEvent) {
            PurchaseResult2 result = ((PurchaseFailEvent) event).result;
            EventBus5.post(new EventRecord(System.currentTimeMillis(), new EventPayload3(new JSONObject()), "short_drama_series_purchase_fail"));
            boolean isSubscription = result instanceof SubscriptionCallback;
            // n is the reported status. It is 2 when a subscription callback's paymentStatus
            // equals CANCELLED's value, and 1 otherwise, including a null status or a
            // non-subscription result.
            int n = 1;
            if (isSubscription) {
                Integer num = ((SubscriptionCallback) result).paymentStatus;
                if (num == null || num != PaymentStatus.CANCELLED.getValue()) {
                    n = 1;
                } else {
                    n = 2;
                }
            }
            String eventName = "unknown";
            if (isSubscription) {
                eventName = "mp_pay";
            }
            Integer code = null;
            if (isSubscription) {
                code = ((SubscriptionCallback) result).code;
            }
            String message;
            // An empty subscription message is reported as null rather than "".
            if (isSubscription) {
                message = ((SubscriptionCallback) result).message;
                if (message.length() <= 0) {
                    message = null;
                }
            } else {
                if (!(result instanceof PurchaseErrorResult)) {
                    // A result that is neither a subscription callback nor an error result throws
                    // here, before anything is reported or cleaned up.
                    throw new NoWhenBranchError();
                }
                message = ((PurchaseErrorResult) result).error.getMessage();
            }
            FeEventReporter.report(n, eventName, code, message, MainThreadPoster10.eventParams);
            // Uses the same cleanup order as the success branch.
            MiniDramaPaymentService miniDramaPaymentService2 = this.paymentService;
            MainThreadPoster10.release();
            PaymentEventHandler currentHandler = MainThreadPoster10.currentHandler;
            if (currentHandler != null) {
                miniDramaPaymentService2.unregisterListener(currentHandler);
            }
            MainThreadPoster10.currentHandler = null;
            MainThreadPoster10.eventParams = null;
        }
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
    }
}
