/*
 * Suspend lambda that, when run, registers activity lifecycle callbacks on the application and
 * then initializes the hybrid kit config task with the captured context. The context must be an
 * Application, since the body casts it; any other Context fails with ClassCastException before
 * init runs. create copies the context and task into a new instance for a fresh completion, and
 * invoke runs that instance with Unit.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import com.ss.android.ugc.aweme.hybridkit.task.HybridKitConfigTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.hybridkit.task.HybridKitConfigTask$run$13", f = "HybridKitConfigTask.kt",
        l = {}, m = "invokeSuspend")
public final class RunHybridKitConfigContinuation extends SuspendLambda implements Function2 {
    public final HybridKitConfigTask configTask;
    public final Context context;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("HybridKitConfigTask@bec7.run$13");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(value);
        ((Application) this.context).registerActivityLifecycleCallbacks(new HybridKitLifecycleCallbacks());
        Context appContext = this.context;
        // Init follows registration, so the callbacks are already in place when init runs.
        HybridKitConfigTask.init(appContext);
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("HybridKitConfigTask@bec7.run$13");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((a) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public RunHybridKitConfigContinuation(Context appContext, HybridKitConfigTask hybridTask, Continuation<? super RunHybridKitConfigContinuation> completion) {
        super(2, (Continuation) completion);
        this.context = appContext;
        this.configTask = hybridTask;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RunHybridKitConfigContinuation(this.context, this.configTask, (Continuation) completion);
    }
}
