/*
 * Handles incoming events by attaching a new TapRetreatClient to each HybridParams event; all
 * other event types are ignored.
 */
package app.ui;

public final class QuickTapPlugin extends EventHandlerBase {
    @Override
    public void onMessage(Event2 event) {
        HybridParams hybrid = event instanceof HybridParams ? (HybridParams) event : null;
        if (hybrid != null) {
            hybrid.addRetreatClient(new TapRetreatClient());
        }
    }
}
