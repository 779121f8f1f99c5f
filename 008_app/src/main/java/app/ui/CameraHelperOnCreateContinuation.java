/*
 * Holds the resumption state for the suspending onCreate of EffectImgCreatorCameraHelper. On
 * resume it saves the incoming result, flags itself and re-enters onCreate, which picks up its
 * progress from this object rather than from its arguments.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper", f = "EffectImgCreatorCameraHelper.kt", l = {272}, m = "onCreate")
public final class CameraHelperOnCreateContinuation extends ContinuationImpl {
    // An untyped slot that keeps one value across the suspension point for use after onCreate
    // resumes.
    public Object L$0;
    // Set on every resume before onCreate is called, so the resumed code can read the value or the
    // failure it was resumed with.
    public Object result;
    public int label;
    public final EffectImgCreatorCameraHelper this$0;

    public CameraHelperOnCreateContinuation(EffectImgCreatorCameraHelper effectImgCreatorCameraHelper, Continuation<? super CameraHelperOnCreateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = effectImgCreatorCameraHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectImgCreatorCameraHelper@1908.onCreate$1");
        this.result = obj;
        // Sign bit tells the suspend function to resume from this continuation's saved state.
        this.label |= Integer.MIN_VALUE;
        // The value returned is the final result or the suspended marker, and it goes unchanged to
        // the caller.
        obj = this.this$0.onCreate(null, null, this);
        TraceLogger.end("EffectImgCreatorCameraHelper@1908.onCreate$1");
        return obj;
    }
}
