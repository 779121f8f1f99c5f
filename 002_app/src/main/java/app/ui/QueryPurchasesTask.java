/*
 * Source that starts a purchase query for each subscriber. It wraps the emitter in a
 * PurchaseQueryListener, starts the holder's tracker, connects the shared BillingClientManager and
 * registers the listener with BillingRegistry. subscribe emits nothing itself; values and errors
 * reach the emitter through that listener's queryPurchases.
 */
package app.ui;

public final class QueryPurchasesTask<T> implements AiContentObservableSource {
    public final PurchaseQueryHolder holder;

    public QueryPurchasesTask(PurchaseQueryHolder holder) {
        this.holder = holder;
    }

    @Override
    public void subscribe(Emitter3 emitter) {
        SectionTracer.beginSection("QueryPurchasesTask@71a.execute$1");
        // The emitter must be an AwemeBinder, or this cast throws.
        BillingListener listener = new PurchaseQueryListener(this.holder, (AwemeBinder) emitter);
        SkuQueryTracker tracker;
        // Same tracker choice as in PurchaseQueryListener, so both use one tracker per holder.
        if (this.holder.trackerIndex < 0) {
            tracker = (SkuQueryTracker) this.holder.trackerLazy.getValue();
        } else {
            tracker = this.holder.tracker;
            if (tracker == null) {
                tracker = new SkuQueryTrackerImpl();
                this.holder.tracker = tracker;
            }
        }
        tracker.start(null);
        ((BillingClientManager) BillingClientManager.getInstance()).connect();
        BillingRegistry.register(BillingConfig.GOOGLE, listener);
        SectionTracer.endSection("QueryPurchasesTask@71a.execute$1");
    }
}
