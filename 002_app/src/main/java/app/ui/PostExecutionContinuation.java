/*
 * Carries the suspended state of SerialScheduler.postExecution, keeping the task, the resume
 * result and a state counter between suspension and resumption.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.foundation.Task;

@DebugMetadata(c = "com.bytedance.android.starship.engine.graph.scheduling.SerialScheduler", f = "SerialScheduler.kt", l = {410}, m = "postExecution")
public final class PostExecutionContinuation extends ContinuationImpl {
    public Task task;
    public Object result;
    public int state;
    public final SerialScheduler scheduler;

    public PostExecutionContinuation(SerialScheduler instance, Continuation<? super PostExecutionContinuation> continuation) {
        super(continuation);
        this.scheduler = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SerialScheduler@9e09.postExecution$1");
        this.result = result;
        // Setting the sign bit of state marks this continuation as being resumed, following the
        // Kotlin coroutine convention, so postExecution can continue from its saved fields.
        state = state | Integer.MIN_VALUE;
        Object outcome = scheduler.postExecution(null, this);
        TraceLogger.end("SerialScheduler@9e09.postExecution$1");
        return outcome;
    }
}
