/*
 * When the panel opens, records the event, cancels any pending timer the host holds, then
 * refreshes the panel.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs when the multi-guest toolbar panel is opened.
 */
public final class PanelOpenedHandler extends LambdaBase
        implements Function1<Object, Object> {

    public final QuickConnectBehavior host;

    public PanelOpenedHandler(QuickConnectBehavior host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        host.trackEvent("panel_opened");
        long l = host.pendingTimerId;
        // Zero means no timer is pending. Resetting the id to 0 after cancelling keeps a later
        // call from cancelling the same id again.
        if (l != 0L) {
            InteractLayerTracker tracker = InteractLayerTracker.INSTANCE;
            TimerCanceller.cancel(4, l);
            host.pendingTimerId = 0L;
        }
        host.refreshPanel();
        return Unit.INSTANCE;
    }
}
