/*
 * Resume state for NetworkRunner.waitForNetworkAvailable, keeping only the resumed result and
 * label. Each resume stores the result, sets label's top bit and calls waitForNetworkAvailable
 * again with this object inside a trace section, returning what it returns.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.bytedance.mota.runner.network.NetworkRunner", f = "NetworkRunner.kt", l = {138}, m = "waitForNetworkAvailable")
public final class WaitForNetworkAvailableContinuation extends _03X5 {
    public final NetworkRunner runner;
    public int label;
    public Object result;

    public WaitForNetworkAvailableContinuation(NetworkRunner networkRunner, _03X3<? super WaitForNetworkAvailableContinuation> continuation) {
        super((_03X3) continuation);
        this.runner = networkRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NetworkRunner@7f7b.waitForNetworkAvailable$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.runner.waitForNetworkAvailable(this);
        TraceLogger.end("NetworkRunner@7f7b.waitForNetworkAvailable$1");
        return returnValue;
    }
}
