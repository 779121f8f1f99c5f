/*
 * Suspend lambda run for a ResultScope value: create stores the incoming value in result, and
 * invokeSuspend calls the loading component's onPageResume only when that value is a ResultReady.
 * Any other value just completes with Unit after the trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectAIGCArchLoadingComponent$onCreate$1$1",
        f = "AIEffectAIGCArchLoadingComponent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class OnCreateContinuation extends SuspendLambda implements Function2<ResultScope, Continuation<? super Unit>, Object> {
    // Holds the argument given to create; invoke makes a new instance per call, so each value is
    // checked on its own.
    public Object result;
    public final AigcArchLoadingComponent component;

    public OnCreateContinuation(AigcArchLoadingComponent component, Continuation<? super OnCreateContinuation> completion) {
        super(2, (Continuation) completion);
        this.component = component;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value is stored on the new instance, not on this one, so that instance's
        // invokeSuspend sees the right result.
        OnCreateContinuation continuation = new OnCreateContinuation(this.component, (Continuation) completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OnCreateContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("AIEffectAIGCArchLoadingComponent@a395.onCreate$1$1");
        CoroutineSingletons.checkSuspended();
        ResultUtils.throwOnFailure(outcome);
        if (this.result instanceof ResultReady) {
            this.component.onPageResume();
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIEffectAIGCArchLoadingComponent@a395.onCreate$1$1");
        return unit;
    }
}
