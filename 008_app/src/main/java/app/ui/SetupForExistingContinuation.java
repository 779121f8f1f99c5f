/*
 * Carries the suspended state of FaceStretchViewModel.setupForExisting so that it can stop at a
 * suspension point and continue later. When the awaited work finishes, the coroutine runtime calls
 * invokeSuspend, which stores the result, flags label and calls setupForExisting again with this
 * object. The method reads label to find where to continue and savedValue to recover what it kept.
 */
package app.ui;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel", f = "FaceStretchViewModel.kt", l = {345,
        352, 353, 355}, m = "setupForExisting")
public final class SetupForExistingContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final FaceStretchViewModel model;

    public SetupForExistingContinuation(FaceStretchViewModel faceStretchViewModel, Continuation<? super SetupForExistingContinuation> continuation) {
        super((Continuation) continuation);
        this.model = faceStretchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FaceStretchViewModel@bd65.setupForExisting$1");
        this.result = obj;
        // The sign bit marks this continuation as already created, so the re-entered method reuses
        // it.
        this.label |= Integer.MIN_VALUE;
        Object setupForExisting = model.setupForExisting(0L, this);
        TraceLogger.end("FaceStretchViewModel@bd65.setupForExisting$1");
        return setupForExisting;
    }
}
