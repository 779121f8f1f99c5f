/*
 * A suspending lambda that, when started, invokes the stored block once with the default
 * dispatcher combined with the task's context and a long of 5000, then returns Unit without
 * suspending. create binds a new copy to a fresh completion, and invoke executes that copy's
 * invokeSuspend at once. The body sits between TraceLogger begin and end markers.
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
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.bytedance.android.livesdk.performance.metrics.autoadaptive.TaskExecutor$joinExecute$job$8", f = "TaskExecutor.kt", l = {}, m = "invokeSuspend")
public final class JoinExecuteJob8Task extends SuspendLambda implements Function2 {
    
    // Gets the merged context and a boxed long; its Result2 return value is thrown away.
    public final Function2<CoroutineContext, Long, Result2<Object>> block;
    
    public final TaskScopeHolder task;
    
    public JoinExecuteJob8Task(TaskScopeHolder task, Continuation completion, Function2 block) {
        super(2, completion);
        this.block = block;
        this.task = task;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        
        Function2<CoroutineContext, Long, Result2<Object>> taskBlock = block;
        return (Continuation<Unit>) (Continuation) new JoinExecuteJob8Task(task, completion, taskBlock);
    }
    
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendFrame) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TaskExecutor@d14b.joinExecute$job$8");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the coroutine was resumed with a failure, before the block runs.
        ResultUtils.throwOnFailure(result);
        Function2<CoroutineContext, Long, Result2<Object>> taskBlock = block;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Where keys match, task.context elements replace the default dispatcher, since plus keeps
        // the right-hand side.
        CoroutineContext taskContext = dispatcher.plus(task.context);
        taskBlock.invoke(taskContext, NumberBoxing.boxLong(5000L));
        Unit unit = Unit.INSTANCE;
        // Runs only after the block returns normally; an exception from the block propagates past
        // this end marker.
        TraceLogger.end("TaskExecutor@d14b.joinExecute$job$8");
        return unit;
    }
}
