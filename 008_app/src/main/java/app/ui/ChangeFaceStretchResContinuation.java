/*
 * Carries the suspended state of FaceStretchViewModel.changeFaceStretchResInternal so that the
 * method can stop at a suspension point and continue later. When the awaited work finishes, the
 * coroutine runtime calls invokeSuspend, which stores the result, flags label and calls the method
 * again with this object. The method then reads label to find its resume point and restores its
 * locals from the saved fields.
 */
package app.ui;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel", f = "FaceStretchViewModel.kt", l = {167,
        178, 186, 207}, m = "changeFaceStretchResInternal")
public final class ChangeFaceStretchResContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object savedValue2;
    public int savedState;
    public Object result;
    public int label;
    public final FaceStretchViewModel model;

    public ChangeFaceStretchResContinuation(FaceStretchViewModel faceStretchViewModel, Continuation<? super ChangeFaceStretchResContinuation> continuation) {
        super((Continuation) continuation);
        this.model = faceStretchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FaceStretchViewModel@bd65.changeFaceStretchResInternal$1");
        this.result = obj;
        // The sign bit marks this continuation as already created, so the re-entered method reuses
        // it rather than allocating another.
        this.label |= Integer.MIN_VALUE;
        Object changeFaceStretchResInternal = model.changeFaceStretchResInternal(this);
        TraceLogger.end("FaceStretchViewModel@bd65.changeFaceStretchResInternal$1");
        return changeFaceStretchResInternal;
    }
}
