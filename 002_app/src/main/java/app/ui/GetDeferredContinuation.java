/*
 * Holds the saved state of a suspended CameraCoreScheduler.getDeferred call: the core type, a
 * _03YW lock, the last result and a label. Resuming re-enters getDeferred with a null first
 * argument and this object as the continuation.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._03YW;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.im.creative.camera.core.scheduler.IMCameraCoreScheduler", f = "IMCameraCoreScheduler.kt", l = 122, m = "getDeferred")
public final class GetDeferredContinuation extends _03X5 {

    public CameraCoreType coreType;
    public _03YW lock;
    public Object result;
    public int label;
    public final CameraCoreScheduler scheduler;

    public GetDeferredContinuation(CameraCoreScheduler scheduler, _03X3<? super GetDeferredContinuation> continuation) {
        super((_03X3) continuation);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("IMCameraCoreScheduler@e2e2.getDeferred$1");
        this.result = result;
        // ORs in the sign bit and keeps the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object coroutineResult = this.scheduler.getDeferred(null, this);
        TraceLogger.endSection("IMCameraCoreScheduler@e2e2.getDeferred$1");
        return coroutineResult;
    }
}
