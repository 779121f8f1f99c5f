/*
 * Builds one key=value log line for a chunk's parse-priority step when invoked. The line holds
 * stage, request id, sequence, position, role, nice values, success status and error type. Values
 * are captured at construction. Only the response's request id and the current thread's name are
 * read at invoke time. The string is returned rather than printed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 追踪优先级应用阶段的结构化日志任务。
 * 记录应用线程优先级（nice 值）后的状态。
 */
public final class TraceApplyPriorityLog extends LambdaBase implements Function0 {
    public final ApiResult2<byte[]> response;
    public final int seq;
    public final int position;
    public final ChunkRole role;
    public final int niceDelta;
    public final int tid;
    /**
     * Nullable, like effectiveNice; StringBuilder writes a null Integer as the text null.
     */
    public final Integer originalNice;
    public final int targetNice;
    public final Integer effectiveNice;
    public final Object result;

    public TraceApplyPriorityLog(ApiResult2<byte[]> response, int seq, int position, ChunkRole role, int niceDelta, int tid, Integer originalNice, int targetNice, Integer effectiveNice, Object result) {
        super(0);
        this.response = response;
        this.seq = seq;
        this.position = position;
        this.role = role;
        this.niceDelta = niceDelta;
        this.tid = tid;
        this.originalNice = originalNice;
        this.targetNice = targetNice;
        this.effectiveNice = effectiveNice;
        this.result = result;
    }

    @Override
    public Object invoke() {
        StringBuilder appendable = new StringBuilder(" [chunk_trace_route] stage=parse_priority_apply requestId=")
                .append(this.response.requestId);
        appendable.append(" seq=");
        appendable.append(this.seq);
        appendable.append(" position=");
        appendable.append(this.position);
        appendable.append(" role=");
        appendable.append(this.role);
        appendable.append(" niceDelta=");
        appendable.append(this.niceDelta);
        appendable.append(" tid=");
        appendable.append(this.tid);
        appendable.append(" originalNice=");
        appendable.append(this.originalNice);
        appendable.append(" targetNice=");
        appendable.append(this.targetNice);
        appendable.append(" effectiveNice=");
        appendable.append(this.effectiveNice);
        appendable.append(" status=");
        // Status and error come from the same Result2 value. A failed result prints status=failed
        // and the exception's simple class name, such as error=IOException; a success prints
        // error=null.
        appendable.append(Result2.isSuccess_impl(this.result) ? "success" : "failed");
        appendable.append(" error=");
        Throwable thExceptionOrNull_impl = Result2.exceptionOrNull_impl(this.result);
        appendable.append(thExceptionOrNull_impl != null ? thExceptionOrNull_impl.getClass().getSimpleName() : null);
        appendable.append(" thread=");
        // The thread calling invoke, which may differ from the thread whose tid was captured.
        java.lang.Thread currentThread = ViewUtils.currentThread();
        appendable.append(currentThread.getName());
        String string = appendable.toString();
        return string;
    }
}
