/*
 * Builds, when invoked, the trace line for a parse_priority_apply stage whose status is always
 * get_original_failed. It uses the captured ids, role, nice delta and thread id, plus the failure
 * taken from result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Lambda that logs parse priority apply results for tracing.
 */
public final class ParsePriorityApplyLog extends LambdaBase implements Function0 {
    public final ApiResult2<byte[]> request;
    public final int seq;
    public final int position;
    public final ChunkRole role;
    public final int niceDelta;
    public final int threadId;
    public final Object result;

    public ParsePriorityApplyLog(ApiResult2<byte[]> request, int seq, int position, ChunkRole role, int niceDelta, int threadId, Object result) {
        super(0);
        this.request = request;
        this.seq = seq;
        this.position = position;
        this.role = role;
        this.niceDelta = niceDelta;
        this.threadId = threadId;
        this.result = result;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(" [chunk_trace_route] stage=parse_priority_apply ");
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
        // tid is the id captured at construction, while thread is the name of whichever thread
        // invokes the lambda.
        sb.append(" tid=");
        sb.append(threadId);
        sb.append(" status=get_original_failed");
        sb.append(" error=");
        // result is read as a Result2 value. A failure gives its exception's simple class name,
        // for example error=IllegalStateException. A success gives null, which the builder writes
        // as the text null.
        Throwable err = Result2.exceptionOrNull_impl(result);
        sb.append(err != null ? err.getClass().getSimpleName() : null);
        sb.append(" thread=");
        sb.append(ViewUtils.currentThread().getName());
        return StringBuilderUtils.build(sb);
    }
}
