/*
 * Consumer that reacts to a boolean lifecycle signal. True clears the runtime's collecting flag
 * and stops its collector; false sets the flag and launches a PortraitLifecycleTask in the
 * runtime's scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.impl.weaknetwork.WeakNetworkPortraitRuntime;

public final class RuntimeLifecycleObserver<T> implements Consumer2 {
    public final WeakNetworkPortraitRuntime runtime;

    public RuntimeLifecycleObserver(WeakNetworkPortraitRuntime weakNetworkPortraitRuntime) {
        this.runtime = weakNetworkPortraitRuntime;
    }

    @Override
    public final void accept(Object obj) {
        // Begin and end use the same label, so the traced section pairs up.
        TraceLogger.begin("WeakNetworkPortraitRuntime@d80b.subscribeLifecycle$1$1");
        Boolean bool = (Boolean) obj;
        boolean booleanValue = bool.booleanValue();
        WeakNetworkPortraitRuntime.collecting.set(!booleanValue);
        if (booleanValue) {
            WeakNetworkPortraitRuntime.collector.stop();
        } else {
            CoroutineLauncher.launch(WeakNetworkPortraitRuntime.scope, null, null, new PortraitLifecycleTask(this.runtime, null), 3);
        }
        TraceLogger.end("WeakNetworkPortraitRuntime@d80b.subscribeLifecycle$1$1");
    }
}
