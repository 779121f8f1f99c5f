/*
 * Builds one parse-end log line when invoked. It carries the captured sequence, position, role and
 * niceDelta, a cost computed from the two captured times, and whether the outcome was a
 * ParseSuccess. It adds the calling thread's tid and name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 追踪解析结束阶段的结构化日志任务。
 * 记录解析耗时、成功/失败状态和线程 tid。
 */
public final class TraceParseEndLog extends LambdaBase implements Function0 {
    public final ApiResult2<byte[]> response;
    public final int seq;
    public final int position;
    public final ChunkRole role;
    public final int niceDelta;
    public final long startMs;
    public final long endMs;
    public final ParseOutcome<Object> result;

    public TraceParseEndLog(ApiResult2<byte[]> response, int seq, int position, ChunkRole role, int niceDelta, long startMs, long endMs, ParseOutcome<Object> result) {
        super(0);
        this.response = response;
        this.seq = seq;
        this.position = position;
        this.role = role;
        this.niceDelta = niceDelta;
        this.startMs = startMs;
        this.endMs = endMs;
        this.result = result;
    }

    @Override
    public Object invoke() {
        StringBuilder appendable = StringBuilderUtils.newBuilder()
                .append(" [chunk_trace_route] stage=parse_task_end requestId=")
                .append(this.response.requestId);
        appendable.append(" seq=");
        appendable.append(this.seq);
        appendable.append(" position=");
        appendable.append(this.position);
        appendable.append(" role=");
        appendable.append(this.role);
        appendable.append(" niceDelta=");
        appendable.append(this.niceDelta);
        appendable.append(" parseCostMs=");
        appendable.append(this.startMs - this.endMs);
        appendable.append(" result=");
        // Any other ParseOutcome, or null, prints failure.
        String str = this.result instanceof ParseSuccess ? "success" : "failure";
        appendable.append(str);
        appendable.append(" tid=");
        // Taken at invoke time, so this is the tid of the thread running the lambda, not a
        // captured one.
        int tid = android.os.Process.myTid();
        appendable.append(tid);
        appendable.append(" thread=");
        java.lang.Thread currentThread = ViewUtils.currentThread();
        appendable.append(currentThread.getName());
        return StringBuilderUtils.build(appendable);
    }
}
