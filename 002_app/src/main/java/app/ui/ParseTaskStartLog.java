/*
 * Builds, when invoked, the trace line for the parse_task_start stage from the captured request
 * id, seq, position, role and nice delta.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Lambda that logs the start of a parse task for tracing.
 */
public final class ParseTaskStartLog extends LambdaBase implements Function0 {
    public final ApiResult2<byte[]> request;
    public final int seq;
    public final int position;
    public final ChunkRole role;
    public final int niceDelta;

    public ParseTaskStartLog(ApiResult2<byte[]> request, int seq, int position, ChunkRole role, int niceDelta) {
        super(0);
        this.request = request;
        this.seq = seq;
        this.position = position;
        this.role = role;
        this.niceDelta = niceDelta;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(" [chunk_trace_route] stage=parse_task_start ");
        sb.append("requestId=");
        sb.append(request.requestId);
        sb.append(" seq=");
        sb.append(seq);
        sb.append(" position=");
        sb.append(position);
        sb.append(" role=");
        sb.append(role);
        sb.append(" niceDelta=");
        sb.append(niceDelta);
        sb.append(" tid=");
        // The tid and the thread name are both read when the lambda runs, so they describe the
        // thread executing it. If it is invoked from another thread, they name that thread
        // instead.
        sb.append(android.os.Process.myTid());
        sb.append(" thread=");
        sb.append(ViewUtils.currentThread().getName());
        return StringBuilderUtils.build(sb);
    }
}
