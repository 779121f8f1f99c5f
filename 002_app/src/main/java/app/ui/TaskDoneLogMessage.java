/*
 * Lazily builds a TASK_DONE log line for a finished preload task. The line holds the domain, the
 * key, the task's faulted and cancelled flags, whether a result was accepted, and two durations
 * measured to completion.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TaskDoneLogMessage extends LambdaBase implements Function0 {

    public final PreloadRequestKey<Object> domain;
    public final String key;
    public final TaskExecutor<ApiResult2<Object>> task;
    public final boolean hasResult;
    public final long requestTime;
    public final LongRef callStartRef;
    public final long returnTime;

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("TASK_DONE domain=").append(domain.domain);
        builder.append(" key=").append(key);
        // The faulted and cancelled flags are read from the task when the message is built, not
        // when this object was created.
        builder.append(" isFaulted=").append(task.isFaulted());
        builder.append(" isCancelled=").append(task.isCancelled());
        builder.append(" hasResult=").append(hasResult);
        // requestCallToDone is requestTime minus the call-start reference, and requestReturnToDone
        // is requestTime minus returnTime; with a call start of 100, a return of 400 and done at
        // 1000, they come to 900 and 600.
        builder.append(" requestCallToDone=").append(requestTime - callStartRef.element);
        builder.append(" requestReturnToDone=").append(requestTime - returnTime);
        return StringBuilderUtils.build(builder);
    }

    public TaskDoneLogMessage(PreloadRequestKey<Object> domain, String key,
            TaskExecutor<ApiResult2<Object>> task, boolean hasResult, long requestTime,
            LongRef callStartRef, long returnTime) {
        super(0);
        this.domain = domain;
        this.key = key;
        this.task = task;
        this.hasResult = hasResult;
        this.requestTime = requestTime;
        this.callStartRef = callStartRef;
        this.returnTime = returnTime;
    }
}
