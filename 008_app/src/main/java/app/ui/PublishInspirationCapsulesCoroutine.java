/*
 * Hands a list of inspiration capsule strings to a callback supplied by the caller, inside a
 * coroutine block that completes with Unit.
 */
package app.ui;

import java.util.List;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$publishInspirationCapsules$2$1", f = "AIGESessionViewModel.kt", l = {}, m = "invokeSuspend")
public final class PublishInspirationCapsulesCoroutine extends SuspendBlock implements Function2<WorkScope, CoroutineContinuation<? super Unit>, Object> {
    public final Function1<List<String>, Unit> $callback;
    public final List<String> $capsules;

    @Override
    public final Object invoke(WorkScope workScope, CoroutineContinuation<? super Unit> continuation) {
        return ((BaseContinuation) create(workScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The constructor takes the list first, the continuation second and the callback last;
        // this call keeps that order.
        return new PublishInspirationCapsulesCoroutine(this.$capsules, continuation, this.$callback);
    }

    public PublishInspirationCapsulesCoroutine(List list, CoroutineContinuation continuation, Function1 function1) {
        super(2, continuation);
        this.$callback = function1;
        this.$capsules = list;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGESessionViewModel@da8a.publishInspirationCapsules$2$1");
        CoroutineMarkers.suspended();
        ResultUtils.throwOnFailure(obj);
        // The callback receives the list held in $capsules; an exception it throws leaves
        // invokeSuspend, and the closing trace call is not reached.
        this.$callback.invoke(this.$capsules);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGESessionViewModel@da8a.publishInspirationCapsules$2$1");
        return unit;
    }
}
