/*
 * A suspending lambda that, when started, hands the stored block the context it was constructed
 * with, unchanged, and a long of 5000, then completes with Unit without suspending. It adds no
 * dispatcher of its own. create makes a copy with the same context and block, and invoke runs that
 * copy immediately inside TraceLogger markers.
 */
package app.ui;

import coroutine.SuspendFrame;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.performance.metrics.autoadaptive.TaskExecutor$joinExecute$job$5$1", f = "TaskExecutor.kt", l = {}, m = "invokeSuspend")
public final class JoinExecuteJob51Task extends SuspendLambda implements Function2 {
    
    // The Result2 this returns is ignored by the lambda.
    public final Function2<CoroutineContext, Long, Result2<Object>> block;
    
    // Forwarded untouched to the block, so its own dispatcher, if any, decides where that work
    // runs.
    public final CoroutineContext context;
    
    public JoinExecuteJob51Task(Continuation completion, CoroutineContext context, Function2 block) {
        super(2, completion);
        this.block = block;
        this.context = context;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        
        Function2<CoroutineContext, Long, Result2<Object>> taskBlock = block;
        return (Continuation<Unit>) (Continuation) new JoinExecuteJob51Task(completion, context, taskBlock);
    }
    
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendFrame) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TaskExecutor@d14b.joinExecute$job$5$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when resumed with a failure, so the block is not called.
        ResultUtils.throwOnFailure(result);
        block.invoke(context, NumberBoxing.boxLong(5000L));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TaskExecutor@d14b.joinExecute$job$5$1");
        // The whole body runs in one step, so this lambda never returns the suspension marker.
        return unit;
    }
}
