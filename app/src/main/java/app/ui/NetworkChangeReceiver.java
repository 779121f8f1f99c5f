/*
 * Broadcast receiver that first records the broadcast through EventBox when monitoring is on and
 * the action is not ignored. It then forwards any non-null action to the weak-network portrait
 * runtime by launching an ActionEventTask in that runtime's scope. Connectivity-change broadcasts
 * also refresh ConnectivityHelper before forwarding.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.ml.impl.weaknetwork.WeakNetworkPortraitRuntime;

import java.util.List;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (!ActivityProvider.monitorDisabled && intent != null) {
            List<String> ignoredActions = FeatureGate5.ignoredActions;
            String receivedAction = intent.getAction();
            // Recording needs both an action outside the ignored list and the
            // onBroadcastReceiverReceive gate to be enabled.
            if (!ignoredActions.contains(receivedAction) && FeatureGate5.isEnabled("onBroadcastReceiverReceive")) {
                EventBox.record();
            }
        }
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            String action = intent.getAction();
            if (action != null) {
                CoroutineLauncher.launch(WeakNetworkPortraitRuntime.scope, null, null, new ActionEventTask(action, null), 3);
                return;
            }
            return;
        }
        // The refresh runs before the task is launched, so connectivity state is updated first.
        ConnectivityHelper.refresh();
        String action2 = intent.getAction();
        if (action2 != null) {
            CoroutineLauncher.launch(WeakNetworkPortraitRuntime.scope, null, null, new ActionEventTask(action2, null), 3);
        }
    }
}
