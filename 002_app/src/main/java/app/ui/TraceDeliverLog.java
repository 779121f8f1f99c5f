/*
 * Builds one deliver-stage log line when invoked. The match rule, defer state and parse time are
 * read from the ChunkTraceRecord at that moment, so later changes to the record show in the line.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 追踪分发阶段的结构化日志任务。
 * 记录分发阶段的 DeferState、MatchRuleModel 和请求 ID。
 */
public final class TraceDeliverLog extends LambdaBase implements Function0 {
    public final ApiResult2<byte[]> response;
    public final int seq;
    public final String reason;
    public final GsonChunkConverter<Object> converter;
    public final ChunkTraceRecord record;

    public TraceDeliverLog(ApiResult2<byte[]> response, int seq, String reason, GsonChunkConverter<Object> converter, ChunkTraceRecord record) {
        super(0);
        this.response = response;
        this.seq = seq;
        this.reason = reason;
        this.converter = converter;
        this.record = record;
    }

    @Override
    public Object invoke() {
        StringBuilder appendable = StringBuilderUtils.newBuilder()
                .append(" [chunk_trace_route] stage=deliver requestId=")
                .append(this.response.requestId);
        appendable.append(" seq=");
        appendable.append(this.seq);
        appendable.append(" reason=");
        appendable.append(this.reason);
        appendable.append(" match=");
        MatchRuleModel match = this.record.match;
        // Match text formatting is left to describeMatch.
        appendable.append(GsonChunkConverter.describeMatch(match));
        appendable.append(" deferState=");
        DeferState deferState = this.record.deferState;
        // deferState must be non-null here, since name() is called on it.
        String name = deferState.name();
        appendable.append(name);
        appendable.append(" parsedAt=");
        appendable.append(this.record.parsedAt);
        appendable.append(" thread=");
        java.lang.Thread currentThread = ViewUtils.currentThread();
        appendable.append(currentThread.getName());
        return StringBuilderUtils.build(appendable);
    }
}
