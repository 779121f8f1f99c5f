/*
 * Tells a model download callback that the download failed. It sends the download-failure error
 * code, a new empty ModelVector and false for the force flag, and sends nothing when the callback
 * is null.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ILASDKError;
import com.bytedance.ilasdk.jni.ModelDownloadCallback;
import com.bytedance.ilasdk.jni.ModelVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.ilasdk.material.internal.ModelManager$DownloadModels$4$1", f = "ModelManager.kt", l = {}, m = "invokeSuspend")
public final class ReportDownloadFailure extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // May be null; in that case the body only opens and closes its trace.
    public final ModelDownloadCallback $callback;

    public ReportDownloadFailure(ModelDownloadCallback modelDownloadCallback, Continuation<? super ReportDownloadFailure> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = modelDownloadCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ReportDownloadFailure) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ReportDownloadFailure(this.$callback, (Continuation<? super ReportDownloadFailure>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ModelManager@75cd.DownloadModels$4$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ModelDownloadCallback modelDownloadCallback = this.$callback;
        if (modelDownloadCallback != null) {
            // The vector is always empty here because no models are reported on this failure path.
            // The force flag is fixed to false instead of taken from the request.
            modelDownloadCallback.Callback(ILASDKError.kILAModelDownloadFailure.swigValue(), new ModelVector(), false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ModelManager@75cd.DownloadModels$4$1");
        return unit;
    }
}
