/*
 * Keeps the resumable state of a suspended emit on a TaskStatusCollector. On resume, invokeSuspend
 * saves the incoming result in value, ORs the sign bit into label, and re-enters the collector's
 * emit with this object. It returns what emit returns, with trace marks around the call.
 */
package app.ui;

import lambda.TaskStatusCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.genaifoundation.core.handler.BaseAIGCHandler$observeTaskStatus$1$2", f = "BaseAIGCHandler.kt", l = {101}, m = "emit")
public final class ObserveTaskStatusContinuation extends ContinuationImpl {
    public final TaskStatusCollector collector;
    public Object value;
    public int label;

    public ObserveTaskStatusContinuation(TaskStatusCollector taskStatusCollector, Continuation continuation) {
        super(continuation);
        this.collector = taskStatusCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCHandler@c43d.observeTaskStatus$1$2$emit$1");
        this.value = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        Object objEmit = this.collector.emit(null, this);
        TraceLogger.end("BaseAIGCHandler@c43d.observeTaskStatus$1$2$emit$1");
        return objEmit;
    }
}
