/*
 * A suspending lambda that, when started, calls the stored block with its constructor-supplied
 * context, unchanged, and a long of 5000, then completes with Unit without suspending. It adds no
 * dispatcher itself. create builds a copy with the same context and block, and invoke runs that
 * copy at once, with TraceLogger markers around the body.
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

@DebugMetadata(c = "com.bytedance.android.livesdk.performance.metrics.autoadaptive.TaskExecutor$joinExecute$job$7$1", f = "TaskExecutor.kt", l = {}, m = "invokeSuspend")
public final class JoinExecuteJob71Task extends SuspendLambda implements Function2 {
    
    // Whatever Result2 this returns is dropped.
    public final Function2<CoroutineContext, Long, Result2<Object>> block;
    
    // Passed to the block as is; the dispatcher inside it, if any, governs where the block's work
    // runs.
    public final CoroutineContext context;
    
    public JoinExecuteJob71Task(Continuation completion, CoroutineContext context, Function2 block) {
        super(2, completion);
        this.block = block;
        this.context = context;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        
        Function2<CoroutineContext, Long, Result2<Object>> taskBlock = block;
        return (Continuation<Unit>) (Continuation) new JoinExecuteJob71Task(completion, context, taskBlock);
    }
    
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendFrame) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TaskExecutor@d14b.joinExecute$job$7$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the block is reached.
        ResultUtils.throwOnFailure(result);
        block.invoke(context, NumberBoxing.boxLong(5000L));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TaskExecutor@d14b.joinExecute$job$7$1");
        // Finishes in a single step, so the suspension marker is never returned from here.
        return unit;
    }
}
