/*
 * Billing listener that acts only in queryPurchases; every other callback is empty. It picks the
 * holder's SkuQueryTracker: the lazy one when trackerIndex is negative, otherwise a
 * SkuQueryTrackerImpl created once and stored on the holder. It reports the outcome to that
 * tracker, then passes the same outcome to the emitter unless the emitter has been disposed.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseQueryListener implements BillingListener {
    public final PurchaseQueryHolder holder;
    public final Emitter3<List<PurchaseItem>> emitter;

    public PurchaseQueryListener(PurchaseQueryHolder holder, AwemeBinder binder) {
        this.holder = holder;
        this.emitter = binder;
    }

    @Override
    public void onPlatformReady(BillingConfig config, ErrorInfo4 error) {
    }

    @Override
    public void onPlatformPurchases(BillingConfig config, ErrorInfo4 error, List purchases) {
    }

    @Override
    public void onPlatformError(BillingConfig config, String error) {
    }

    @Override
    public void queryPurchases(ErrorInfo4 error, List purchases) {
        SkuQueryTracker tracker;
        int trackerIndex = this.holder.trackerIndex;
        if (trackerIndex < 0) {
            tracker = (SkuQueryTracker) this.holder.trackerLazy.getValue();
        } else {
            tracker = this.holder.tracker;
            if (tracker == null) {
                tracker = new SkuQueryTrackerImpl();
                this.holder.tracker = tracker;
            }
        }
        // A null error is replaced by a default ErrorInfo4 for reporting only; the emitter branch
        // below tests the raw error, so a null error always ends in onError.
        ErrorInfo4 errorInfo = error != null ? error : new ErrorInfo4();
        tracker.getClass();
        JSONObject params = new JSONObject();
        if (errorInfo.isSuccess()) {
            // Only each item's purchaseJson goes into purchase_list. When purchases is null the
            // list stays null, and org.json's put with a null value leaves the key out of params.
            ArrayList purchaseList = null;
            if (purchases != null) {
                purchaseList = new ArrayList(CollectionUtils.capacityOf(purchases, 10));
                for (Object obj : purchases) {
                    purchaseList.add(((PurchaseItem) obj).purchaseJson);
                }
            }
            try {
                params.put("purchase_list", purchaseList);
            } catch (JSONException e) {
                throw rethrowUnchecked(e);
            }
            tracker.reportPurchases(params);
        } else {
            tracker.reportError(errorInfo, null);
        }
        if (!this.emitter.isDisposed()) {
            // Outcomes: a null or unsuccessful error gives onError wrapping that error; success
            // with null purchases gives an empty list; otherwise the purchase objects themselves,
            // not their JSON, are emitted.
            if (error == null || !error.isSuccess()) {
                if (error == null) {
                    error = new ErrorInfo4();
                }
                this.emitter.onError(new CommonSkuQueryException(error));
            } else if (purchases == null) {
                this.emitter.onNext(EmptyListSingleton.INSTANCE);
            } else {
                this.emitter.onNext(purchases);
            }
        }
    }

    @Override
    public void onPurchasesLoaded(ErrorInfo4 error, List purchases) {
    }

    @Override
    public void onPurchaseUpdated(ErrorInfo4 error, PurchaseRecord record) {
    }

    @Override
    public void onPurchaseRestored(ErrorInfo4 error, PurchaseRecord record) {
    }

    @Override
    public void onConnectionChanged(boolean connected) {
    }

    @Override
    public void onDisconnected() {
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
