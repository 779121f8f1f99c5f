/*
 * SkuQueryTracker that always reports under the fixed event name livesdk_iap_query_purchases.
 */
package app.ui;

public final class SkuQueryTrackerImpl extends SkuQueryTracker {
    public final String eventName = "livesdk_iap_query_purchases";

    @Override
    public String getEventName() {
        return this.eventName;
    }
}
