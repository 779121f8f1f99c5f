/*
 * Keeps the suspended state of FaceStretchViewModel.recoverFace across its suspension points. On
 * resumption the coroutine runtime passes the awaited result to invokeSuspend. invokeSuspend
 * stores the result, flags label and calls recoverFace again with this object, so the method
 * continues from the point label records.
 */
package app.ui;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel", f = "FaceStretchViewModel.kt", l = {556,
        565}, m = "recoverFace")
public final class RecoverFaceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FaceStretchViewModel model;

    public RecoverFaceContinuation(FaceStretchViewModel faceStretchViewModel, Continuation<? super RecoverFaceContinuation> continuation) {
        super((Continuation) continuation);
        this.model = faceStretchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FaceStretchViewModel@bd65.recoverFace$1");
        this.result = obj;
        // The sign bit tells recoverFace that this continuation is already its own, so it is
        // reused and not wrapped again.
        this.label |= Integer.MIN_VALUE;
        Object recoverFace = model.recoverFace(this);
        TraceLogger.end("FaceStretchViewModel@bd65.recoverFace$1");
        return recoverFace;
    }
}
