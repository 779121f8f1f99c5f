/*
 * Holds the saved state of a suspended CameraStatusFlowRegistry.getMutableStateFlow call: the core
 * type, a _03YW lock, the last result and a label. Resuming re-enters getMutableStateFlow with a
 * null first argument and this object as the continuation.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._03YW;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.im.creative.camera.core.scheduler.IMCameraCoreStatusFlow", f = "IMCameraCoreStatusFlow.kt", l = 78, m = "getMutableStateFlow")
public final class GetMutableStateFlowContinuation extends _03X5 {

    public CameraCoreType coreType;
    public _03YW lock;
    public Object result;
    public int label;
    public final CameraStatusFlowRegistry scheduler;

    public GetMutableStateFlowContinuation(CameraStatusFlowRegistry scheduler, _03X3<? super GetMutableStateFlowContinuation> continuation) {
        super((_03X3) continuation);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("IMCameraCoreStatusFlow@63e0.getMutableStateFlow$1");
        this.result = result;
        // ORs Integer.MIN_VALUE into label, keeping its low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object coroutineResult = this.scheduler.getMutableStateFlow(null, this);
        TraceLogger.endSection("IMCameraCoreStatusFlow@63e0.getMutableStateFlow$1");
        return coroutineResult;
    }
}
