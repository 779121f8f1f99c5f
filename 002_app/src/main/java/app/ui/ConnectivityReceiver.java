/*
 * Broadcast receiver that hands received intents to a DeliveryTask. For a connectivity-change
 * action it refreshes connectivity state before delivering.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final DeliveryTask listener;

    public ConnectivityReceiver(DeliveryTask deliveryTask) {
        this.listener = deliveryTask;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // When isForeground is false and the action is not in FeatureGate5's allowed set, a
        // diagnostics report is sent if the gate check passes. Delivery goes ahead either way.
        if (!ActivityProvider.isForeground && intent != null && !FeatureGate5.allowed.contains(intent.getAction())
                && FeatureGate5.check("onBroadcastReceiverReceive")) {
            DiagnosticsLogger.report();
        }
        // Any other action is delivered at once. A connectivity change runs
        // ConnectivityHelper.refresh before delivery, so the refresh always comes first.
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            this.listener.deliver(intent);
            return;
        }
        ConnectivityHelper.refresh();
        this.listener.deliver(intent);
    }
}
