/*
 * Holds the resumption state for the suspending injectComponent of EffectImgCreatorCameraHelper.
 * When resumed, it records the result, flags itself and calls injectComponent again, so that call
 * continues with the saved state instead of starting over.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper", f = "EffectImgCreatorCameraHelper.kt", l = {255}, m = "injectComponent")
public final class CameraHelperInjectContinuation extends ContinuationImpl {
    // Holds the CameraComponent kept across the suspension point so injectComponent can use it
    // after resuming.
    public CameraComponent L$0;
    // The value or failure this continuation was resumed with, stored before injectComponent is
    // re-entered so it can be read there.
    public Object result;
    public int label;
    public final EffectImgCreatorCameraHelper this$0;

    public CameraHelperInjectContinuation(EffectImgCreatorCameraHelper effectImgCreatorCameraHelper, Continuation<? super CameraHelperInjectContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = effectImgCreatorCameraHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace begin and end calls bracket only the re-entry, and end runs before the result
        // is returned.
        TraceLogger.begin("EffectImgCreatorCameraHelper@1908.injectComponent$1");
        this.result = obj;
        // Sign bit tells the suspend function to resume from this continuation's saved state.
        this.label |= Integer.MIN_VALUE;
        obj = this.this$0.injectComponent(null, this);
        TraceLogger.end("EffectImgCreatorCameraHelper@1908.injectComponent$1");
        // Either the finished result or the coroutine suspended marker, passed straight back to
        // the caller.
        return obj;
    }
}
