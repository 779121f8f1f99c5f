/*
 * Applies a face-stretch effect change through the effect editor session. Given an adjust-effect
 * handle and an effect, it sends a ChangeTrackingRequest to EffectEditorSession.applyEdit and
 * returns the resulting EEError. When CKEffectEditorContext has no instance, no request is sent
 * and the result is null. create copies the handle and effect into each new instance, and invoke
 * runs the body once without suspending.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.bytedance.ies.effectcreator.swig.EEError;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel$changeFaceStretchResInternal$3", f = "FaceStretchViewModel.kt", l = {}, m = "invokeSuspend")
public final class FaceStretchChangeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super EEError>, Object> {
    public final AdjustEffectHandle handle;
    public final Effect effect;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FaceStretchChangeCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new FaceStretchChangeCoroutine(this.handle, this.effect, (Continuation<? super FaceStretchChangeCoroutine>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FaceStretchViewModel@bd65.changeFaceStretchResInternal$3");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The getInstance check keeps applyEdit from running without an editor context. Callers
        // therefore get null for "no context", which is distinct from any EEError the session
        // itself returns.
        EEError eEError = CKEffectEditorContext.getInstance() != null
                ? EffectEditorSession.applyEdit(new ChangeTrackingRequest(this.handle, this.effect, true, true, null, new EffectErrorInfo(11, null, null, null, 14), 16)) : null;
        TraceLogger.end("FaceStretchViewModel@bd65.changeFaceStretchResInternal$3");
        return eEError;
    }

    public FaceStretchChangeCoroutine(AdjustEffectHandle adjustEffectHandle, Effect effect, Continuation<? super FaceStretchChangeCoroutine> continuation) {
        super(2, continuation);
        this.handle = adjustEffectHandle;
        this.effect = effect;
    }
}
