/*
 * Holds the saved state of a suspended CameraStatusFlowRegistry.getMutableSharedFlow call: the
 * core type, a _03YW lock, the last result and a label. Resuming re-enters getMutableSharedFlow
 * with a null first argument and this object as the continuation.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._03YW;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.im.creative.camera.core.scheduler.IMCameraCoreStatusFlow", f = "IMCameraCoreStatusFlow.kt", l = 78, m = "getMutableSharedFlow")
public final class GetMutableSharedFlowContinuation extends _03X5 {

    public CameraCoreType coreType;
    public _03YW lock;
    public Object result;
    public int label;
    public final CameraStatusFlowRegistry scheduler;

    public GetMutableSharedFlowContinuation(CameraStatusFlowRegistry scheduler, _03X3<? super GetMutableSharedFlowContinuation> continuation) {
        super((_03X3) continuation);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("IMCameraCoreStatusFlow@63e0.getMutableSharedFlow$1");
        this.result = result;
        // Sets the sign bit while leaving the low bits as they were, so label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        Object coroutineResult = this.scheduler.getMutableSharedFlow(null, this);
        TraceLogger.endSection("IMCameraCoreStatusFlow@63e0.getMutableSharedFlow$1");
        return coroutineResult;
    }
}
