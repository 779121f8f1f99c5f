/*
 * Hands a captured effect model to a captured callback, so the callback runs inside the coroutine
 * the launching code started. The block does nothing beyond that call and returns Unit. invoke
 * copies the block through create and runs it once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* compiled from: EffectImgCreatorEffectHelper.kt */
@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorEffectHelper$fetchDraftEffect$1$1", f = "EffectImgCreatorEffectHelper.kt", l = {}, m = "invokeSuspend")
public final class DraftEffectFetchJob extends SuspendBlock implements Function2<TaskScope, TaskContinuation<? super Unit>, Object> {
    public final Function1<EffectModel2, Unit> $callback;
    public final EffectModel2 $effect;

    public DraftEffectFetchJob(Function1<? super EffectModel2, Unit> function1, EffectModel2 effectModel, TaskContinuation<? super DraftEffectFetchJob> $completion) {
        super(2, $completion);
        // The cast narrows the callback's wildcard type to Function1<EffectModel2, Unit>. It holds
        // because the callback is only ever called with the captured EffectModel2.
        this.$callback = (Function1<EffectModel2, Unit>) function1;
        this.$effect = effectModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EffectImgCreatorEffectHelper@7d21.fetchDraftEffect$1$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure($result);
        // An exception from the callback leaves the block, and the trace end below is then not
        // reached.
        $callback.invoke($effect);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectImgCreatorEffectHelper@7d21.fetchDraftEffect$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DraftEffectFetchJob) create(p1, (TaskContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final TaskContinuation<Unit> create(Object $receiver, TaskContinuation<?> $completion) {
        return new DraftEffectFetchJob(this.$callback, this.$effect, (TaskContinuation) $completion);
    }
}
