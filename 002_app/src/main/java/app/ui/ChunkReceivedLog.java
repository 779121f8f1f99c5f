/*
 * Builds, when invoked, one trace line for the chunk_received stage. It uses the request id and
 * the seq, position, role, nice delta and receive timestamp captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Lambda that logs chunk received event for tracing.
 */
public final class ChunkReceivedLog extends LambdaBase implements Function0 {
    public final ApiResult2<byte[]> request;
    public final int seq;
    public final int position;
    public final ChunkRole role;
    public final int niceDelta;
    public final long recvTs;

    public ChunkReceivedLog(ApiResult2<byte[]> request, int seq, int position, ChunkRole role, int niceDelta, long recvTs) {
        super(0);
        this.request = request;
        this.seq = seq;
        this.position = position;
        this.role = role;
        this.niceDelta = niceDelta;
        this.recvTs = recvTs;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(" [chunk_trace_route] stage=chunk_received ");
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
        sb.append(" recvTs=");
        sb.append(recvTs);
        // parallelParseCandidate is always written as true. The thread name is read at invoke
        // time, so it names the thread running the lambda, not the one that built it.
        sb.append(" parallelParseCandidate=true");
        sb.append(" thread=");
        sb.append(ViewUtils.currentThread().getName());
        return StringBuilderUtils.build(sb);
    }
}
