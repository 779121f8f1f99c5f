/*
 * Wraps a single call to ComponentConstructor.construct, made with the captured Context, as a
 * coroutine body and returns its ComponentResult as the coroutine's result. invoke creates a new
 * instance with the same constructor and context and runs it, with trace markers placed around the
 * call.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.tasks.AMEConstructComponentPrepareTask$run$2", f = "AMEConstructComponentPrepareTask.kt", l = {}, m = "invokeSuspend")
public final class ConstructComponentRunContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ComponentResult>, Object> {
    public final ComponentConstructor componentConstructor;
    public final Context context;

    public ConstructComponentRunContinuation(ComponentConstructor componentConstructor, Context context, Continuation<? super ConstructComponentRunContinuation> continuation) {
        super(2, continuation);
        this.componentConstructor = componentConstructor;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not kept, and only the constructor and context carry over to the
        // new instance.
        return new ConstructComponentRunContinuation(this.componentConstructor, this.context, (Continuation<? super ConstructComponentRunContinuation>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConstructComponentRunContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMEConstructComponentPrepareTask@b449.run$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // construct runs directly inside the body, with no suspension. Its result is returned
        // unchanged after the trace end marker and becomes the value the caller's coroutine
        // receives.
        ComponentResult componentResult = this.componentConstructor.construct(this.context);
        TraceLogger.end("AMEConstructComponentPrepareTask@b449.run$2");
        return componentResult;
    }
}
