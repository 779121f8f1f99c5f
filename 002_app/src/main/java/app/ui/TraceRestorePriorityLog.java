/*
 * Builds one log line for restoring a parse thread's nice value when invoked. It holds the
 * captured tid, original and restored nice, and the priorityChanged flag. Status and error type
 * come from the Result2 value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 追踪优先级恢复阶段的结构化日志任务。
 * 记录解析线程 nice 值恢复的结果。
 */
public final class TraceRestorePriorityLog extends LambdaBase implements Function0 {
    public final ApiResult2<byte[]> response;
    public final int seq;
    public final int position;
    public final ChunkRole role;
    public final int tid;
    public final Integer originalNice;
    public final Integer restoredNice;
    /**
     * Printed as true or false alongside both nice values.
     */
    public final boolean priorityChanged;
    public final Object result;

    public TraceRestorePriorityLog(ApiResult2<byte[]> response, int seq, int position, ChunkRole role, int tid, Integer originalNice, Integer restoredNice, boolean priorityChanged, Object result) {
        super(0);
        this.response = response;
        this.seq = seq;
        this.position = position;
        this.role = role;
        this.tid = tid;
        this.originalNice = originalNice;
        this.restoredNice = restoredNice;
        this.priorityChanged = priorityChanged;
        this.result = result;
    }

    @Override
    public Object invoke() {
        StringBuilder appendable = StringBuilderUtils.newBuilder()
                .append(" [chunk_trace_route] stage=parse_priority_restore requestId=")
                .append(this.response.requestId);
        appendable.append(" seq=");
        appendable.append(this.seq);
        appendable.append(" position=");
        appendable.append(this.position);
        appendable.append(" role=");
        appendable.append(this.role);
        appendable.append(" tid=");
        appendable.append(this.tid);
        appendable.append(" originalNice=");
        appendable.append(this.originalNice);
        appendable.append(" restoredNice=");
        appendable.append(this.restoredNice);
        appendable.append(" priorityChanged=");
        appendable.append(this.priorityChanged);
        appendable.append(" status=");
        // A failed result prints status=failed and the exception's simple class name; a success
        // prints error=null.
        appendable.append(Result2.isSuccess_impl(this.result) ? "success" : "failed");
        appendable.append(" error=");
        Throwable thExceptionOrNull_impl = Result2.exceptionOrNull_impl(this.result);
        appendable.append(thExceptionOrNull_impl != null ? thExceptionOrNull_impl.getClass().getSimpleName() : null);
        appendable.append(" thread=");
        // The name is taken at invoke time, so it belongs to whichever thread runs the lambda.
        java.lang.Thread currentThread = ViewUtils.currentThread();
        appendable.append(currentThread.getName());
        return StringBuilderUtils.build(appendable);
    }
}
