/*
 * Suspend lambda that runs a captured Runnable once when resumed and completes with Unit, without
 * ever suspending. create makes a new instance that shares the same runnable and uses the given
 * continuation. invoke calls create and then invokeSuspend with Unit, so every invocation starts
 * from a fresh instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.capability.MixSparkAbility$preloadScrollSparkViews$2$1$1", f = "MixSparkAbility.kt", l = {}, m = "invokeSuspend")
public final class MixSparkPreloadContinuation extends SuspendLambda implements Function2 {
    public final Runnable runnable;

    public MixSparkPreloadContinuation(Runnable runnable, Continuation<? super MixSparkPreloadContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.runnable = runnable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MixSparkPreloadContinuation(this.runnable, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixSparkAbility@64fa.preloadScrollSparkViews$2$1$1");
        CoroutineIntrinsics.getSuspended();
        // A failed resume value is rethrown here, so in that case the runnable does not run.
        ResultUtils.throwOnFailure(obj);
        this.runnable.run();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixSparkAbility@64fa.preloadScrollSparkViews$2$1$1");
        return unit;
    }
}
