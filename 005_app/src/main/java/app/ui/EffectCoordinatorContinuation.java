/*
 * Runs a captured no-argument callback once inside a coroutine launched for the answer card's
 * effect coordinator, bracketing it with trace begin and end markers and returning Unit without
 * suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AnswerAIGCCardAssem$effectCoordinator$2$8$1", f = "Top1AnswerAIGCCardAssem.kt", l = {}, m = "invokeSuspend")
public final class EffectCoordinatorContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Action supplied by the caller; invoked exactly once per invokeSuspend, on whatever
    // dispatcher runs the coroutine.
    public final Function0<Unit> callback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the callback into a new instance bound to the given continuation and
        // ignores the scope argument.
        return ((EffectCoordinatorContinuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Top1AnswerAIGCCardAssem@1041.effectCoordinator$2$8$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        callback.invoke();
        obj = Unit.INSTANCE;
        TraceLogger.end("Top1AnswerAIGCCardAssem@1041.effectCoordinator$2$8$1");
        return obj;
    }

    public EffectCoordinatorContinuation(Function0<Unit> function0, Continuation<? super EffectCoordinatorContinuation> continuation) {
        super(2, (Continuation) continuation);
        callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new EffectCoordinatorContinuation(callback, (Continuation<? super EffectCoordinatorContinuation>) continuation);
    }
}
