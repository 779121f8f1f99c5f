/*
 * Builds, when invoked, the trace line for the prefer_delivered stage. It uses the request id,
 * seq, the rule model's ruleKey and whether this was the first delivery.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Lambda that logs deferred result delivery for tracing.
 */
public final class PreferDeliveredLog extends LambdaBase implements Function0 {
    public final ApiResult2<byte[]> request;
    public final int seq;
    public final MatchRuleModel ruleKey;
    public final boolean firstDeliver;

    public PreferDeliveredLog(ApiResult2<byte[]> request, int seq, MatchRuleModel ruleKey, boolean firstDeliver) {
        super(0);
        this.request = request;
        this.seq = seq;
        this.ruleKey = ruleKey;
        this.firstDeliver = firstDeliver;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(" [chunk_trace_route] stage=prefer_delivered ");
        sb.append("requestId=");
        sb.append(request.requestId);
        sb.append(" seq=");
        sb.append(seq);
        sb.append(" ruleKey=");
        // Only the ruleKey field of the rule model is written, read at invoke time; the thread
        // name likewise reflects the invoking thread.
        sb.append(ruleKey.ruleKey);
        sb.append(" firstDeliver=");
        sb.append(firstDeliver);
        sb.append(" thread=");
        sb.append(ViewUtils.currentThread().getName());
        return StringBuilderUtils.build(sb);
    }
}
