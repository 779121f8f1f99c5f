/*
 * Suspend lambda over a String, an Effect and a continuation that does no work besides tracing: it
 * wraps its body in begin and end trace markers, passes the incoming result to
 * ResultUtils.throwOnFailure, and completes with Unit.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;

@DebugMetadata(
        c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectVideoPreviewComponent$chooseModel$2",
        f = "AIEffectVideoPreviewComponent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ChooseModelContinuation extends SuspendLambda implements Function3<String, Effect, Continuation<? super Unit>, Object> {

    public ChooseModelContinuation(Continuation<? super ChooseModelContinuation> completion) {
        super(3, (Continuation)completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIEffectVideoPreviewComponent@f19c.chooseModel$2");
        CoroutineSingletons.checkSuspended();
        ResultUtils.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIEffectVideoPreviewComponent@f19c.chooseModel$2");
        return unit;
    }

    // p1 and p2 are ignored; a fresh instance is built from the continuation alone and run at once
    // with Unit.
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Continuation completion = (Continuation) p3;
        return new ChooseModelContinuation(completion).invokeSuspend(Unit.INSTANCE);
    }
}
