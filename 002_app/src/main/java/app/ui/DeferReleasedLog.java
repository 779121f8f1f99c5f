/*
 * Builds, when invoked, the trace line for the defer_released stage from the request id, the seq
 * held by the trace record and the rule key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Lambda that logs deferred chunk release for tracing.
 */
public final class DeferReleasedLog extends LambdaBase implements Function0 {
    public final ApiResult2<byte[]> request;
    public final ChunkTraceRecord<Object> record;
    public final String ruleKey;

    public DeferReleasedLog(ApiResult2<byte[]> request, ChunkTraceRecord<Object> record, String ruleKey) {
        super(0);
        this.request = request;
        this.record = record;
        this.ruleKey = ruleKey;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(" [chunk_trace_route] stage=defer_released ");
        sb.append("requestId=");
        sb.append(request.requestId);
        sb.append(" seq=");
        sb.append(record.seq);
        // The reason is always written as prefer; the thread name is taken when the lambda runs.
        sb.append(" reason=prefer ruleKey=");
        sb.append(ruleKey);
        sb.append(" thread=");
        sb.append(ViewUtils.currentThread().getName());
        return StringBuilderUtils.build(sb);
    }
}
