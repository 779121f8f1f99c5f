/*
 * Coroutine body that marks the preload module as no longer processing and then completes with
 * Unit. create copies the module into a new instance, and invoke runs its body.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.api.component.idlepreload.CommerceIDLEPreloadModule$processNextTask$2$1$1", f = "CommerceIDLEPreloadModule.kt", l = {}, m = "invokeSuspend")
public final class PreloadModuleContinuation extends SuspendLambda implements Function2 {
    public final CommerceIdlePreloadModule module;

    public PreloadModuleContinuation(CommerceIdlePreloadModule commerceIdlePreloadModule, Continuation<? super PreloadModuleContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.module = commerceIdlePreloadModule;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PreloadModuleContinuation(this.module, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceIDLEPreloadModule@18dd.processNextTask$2$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Clearing the processing flag is the only work this body does besides tracing.
        this.module.setProcessing(false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommerceIDLEPreloadModule@18dd.processNextTask$2$1$1");
        return unit;
    }
}
