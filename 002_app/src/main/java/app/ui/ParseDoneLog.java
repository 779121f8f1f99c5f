/*
 * Builds, when invoked, the trace line for the parse_done stage. It uses the request id, seq,
 * parse time, rule match, defer state and timeout captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Lambda that logs parse completion result for tracing.
 */
public final class ParseDoneLog extends LambdaBase implements Function0 {
    public final ApiResult2<byte[]> request;
    public final int seq;
    public final long parsedAt;
    public final GsonChunkConverter<Object> deferQueue;
    public final MatchRuleModel ruleKey;
    public final DeferState deferState;
    public final long timeoutAt;

    public ParseDoneLog(ApiResult2<byte[]> request, int seq, long parsedAt, GsonChunkConverter<Object> deferQueue, MatchRuleModel ruleKey, DeferState deferState, long timeoutAt) {
        super(0);
        this.request = request;
        this.seq = seq;
        this.parsedAt = parsedAt;
        this.deferQueue = deferQueue;
        this.ruleKey = ruleKey;
        this.deferState = deferState;
        this.timeoutAt = timeoutAt;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(" [chunk_trace_route] stage=parse_done ");
        sb.append("requestId=");
        sb.append(request.requestId);
        sb.append(" seq=");
        sb.append(seq);
        sb.append(" parsedAt=");
        sb.append(parsedAt);
        sb.append(" match=");
        // The match text comes from the static GsonChunkConverter.matchOf applied to the rule
        // model, computed when the line is built rather than at construction.
        sb.append(GsonChunkConverter.matchOf(ruleKey));
        sb.append(" deferState=");
        // name() gives the constant's declared name regardless of any toString override; a null
        // deferState throws NullPointerException here.
        sb.append(deferState.name());
        sb.append(" timeoutAt=");
        sb.append(timeoutAt);
        sb.append(" thread=");
        sb.append(ViewUtils.currentThread().getName());
        return StringBuilderUtils.build(sb);
    }
}
