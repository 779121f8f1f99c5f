/*
 * Coroutine body for one preloaded SKU task. create builds a fresh instance holding the same
 * scheduler, task and key. invoke runs that new instance, so each invocation starts from its own
 * object. When the body runs, it rethrows a failed incoming result and otherwise reports the
 * task's color value and key to the scheduler's onPreloaded callback, then finishes with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.preload.PdpPreloadScheduler$launchSkuTask$1$1", f = "PdpPreloadScheduler.kt", l={}, m = "invokeSuspend")
public final class LaunchSkuTaskContinuation extends SuspendLambda implements Function2 {
    public final PdpPreloadScheduler this$0;
    public final SkuTask $task;
    public final String $key;

    public LaunchSkuTaskContinuation(PdpPreloadScheduler $this, SkuTask $task, String $key, Continuation<? super LaunchSkuTaskContinuation> $completion) {
        // The arity 2 passed up matches the Function2 interface this body implements.
        super(2, (Continuation) $completion);
        this.this$0 = $this;
        this.$task = $task;
        this.$key = $key;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new LaunchSkuTaskContinuation(this.this$0, this.$task, this.$key, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BaseContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PdpPreloadScheduler@8a57.launchSkuTask$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure delivered on resumption is thrown here, before the callback can run.
        ResultUtils.throwOnFailure(result);
        // The callback is read once into a local so the null check and the call use the same
        // value, even if the field is reassigned meanwhile.
        final FunctionBase onPreloaded = this.this$0.onPreloaded;
        if (onPreloaded != null) {
            ((Function2) onPreloaded).invoke(this.$task.colorValue, this.$key);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PdpPreloadScheduler@8a57.launchSkuTask$1$1");
        return unit;
    }
}
