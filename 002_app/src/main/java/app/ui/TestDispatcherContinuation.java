/*
 * Coroutine body that does no work: it opens and closes a trace section and completes with Unit.
 * invoke builds a new instance from the given continuation and ignores its first argument, so
 * running this body has no effect apart from the trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.startup.EditorProLoaderComponent$testDefaultDispatcher$1$res$1$testJob$1", f = "EditorProLoaderComponent.kt", l = {}, m = "invokeSuspend")
public final class TestDispatcherContinuation extends SuspendLambda implements Function2 {
    public TestDispatcherContinuation(Continuation<? super TestDispatcherContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TestDispatcherContinuation((Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new TestDispatcherContinuation(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorProLoaderComponent@12f.testDefaultDispatcher$1$res$1$testJob$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditorProLoaderComponent@12f.testDefaultDispatcher$1$res$1$testJob$1");
        return unit;
    }
}
