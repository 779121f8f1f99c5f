/*
 * A suspending lambda that, when started, calls the stored block once with the IO dispatcher
 * combined with the task's context and a long of 2000, then completes with Unit without
 * suspending. create makes a fresh copy bound to a new completion, and invoke runs that copy's
 * invokeSuspend directly. TraceLogger markers bracket the body.
 */
package app.ui;

import coroutine.SuspendFrame;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.bytedance.android.livesdk.performance.metrics.autoadaptive.TaskExecutor$execute$3", f = "TaskExecutor.kt", l = {}, m = "invokeSuspend")
public final class ExecuteJob3Task extends SuspendLambda implements Function2 {
    
    // Receives the context and the boxed long; its return value is ignored.
    public final Function2 block;
    
    public final TaskScopeHolder task;
    
    public ExecuteJob3Task(TaskScopeHolder task, Continuation completion, Function2 block) {
        super(2, completion);
        this.block = block;
        this.task = task;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        
        Function2 taskBlock = block;
        return (Continuation<Unit>) (Continuation) new ExecuteJob3Task(task, completion, taskBlock);
    }
    
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendFrame) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TaskExecutor@d14b.execute$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the block never runs on failure.
        ResultUtils.throwOnFailure(result);
        Function2 taskBlock = block;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Because plus favours the right-hand side, a dispatcher inside task.context would replace
        // the IO dispatcher.
        CoroutineContext taskContext = IoDispatcher.INSTANCE.plus(task.context);
        taskBlock.invoke(taskContext, NumberBoxing.boxLong(2000L));
        Unit unit = Unit.INSTANCE;
        // Reached only when the block returns normally; a throw from the block skips this end
        // marker.
        TraceLogger.end("TaskExecutor@d14b.execute$3");
        return unit;
    }
}
