/*
 * Signals the end of a try-style apply step by calling a captured callback with null, as a
 * coroutine body that finishes in one step. Each instance made by create shares the same callback
 * object, and each launch calls it once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* compiled from: AimeTryStyleManager.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.aimegeneration.AimeTryStyleManager$performApply$3", f = "AimeTryStyleManager.kt", l = {}, m = "invokeSuspend")
public final class AimeTryStyleApplyTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Callback taking a nullable Integer; this path passes null to it, never a number.
    public final Function1<Integer, Unit> $callback;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AimeTryStyleApplyTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AimeTryStyleApplyTask(Function1<? super Integer, Unit> function1, Continuation<? super AimeTryStyleApplyTask> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AimeTryStyleApplyTask(this.$callback, (Continuation<? super AimeTryStyleApplyTask>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AimeTryStyleManager@6ec4.performApply$3");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The callback runs on whatever dispatcher launched this coroutine, so thread-bound work
        // inside it depends on the caller.
        this.$callback.invoke(null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("AimeTryStyleManager@6ec4.performApply$3");
        return unit;
    }
}
