/*
 * Continuation for requestSRSR on a DispersionReporter. The request state, request, dispersion
 * info and two function arguments live in its fields while the call is suspended. Each resume
 * records the delivered value, marks itself as resuming and re-enters requestSRSR with itself
 * inside a trace section, returning the result as is.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.DispersionInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.network.NetworkHelper", f = "NetworkHelper.kt", l = {144, 176}, m = "requestSRSR")
public final class RequestSrsrContinuation<T> extends ContinuationImpl {
    // Request state, request, dispersion info and both callbacks kept across the suspension.
    public RequestState requestState;
    public Object request;
    public DispersionInfo dispersionInfo;
    public Function1 block;
    public Function2 handler;
    // Value delivered on each resume.
    public Object savedResult;
    public int stateLabel;
    public final DispersionReporter networkHelper;

    public RequestSrsrContinuation(final DispersionReporter dispersionReporter, final Continuation<? super RequestSrsrContinuation> continuation) {
        super((Continuation) continuation);
        this.networkHelper = dispersionReporter;
    }

    @Override
    public final Object invokeSuspend(final Object savedResult) {
        TraceLogger.beginSection("NetworkHelper@106c.requestSRSR$1");
        this.savedResult = savedResult;
        // The sign bit marks a resume so requestSRSR works from stateLabel.
        this.stateLabel |= Integer.MIN_VALUE;
        // Value or suspension marker goes back untouched; no boxing is done here.
        final Object requestSRSR = this.networkHelper.requestSRSR(null, null, null, null, null, this);
        TraceLogger.endSection("NetworkHelper@106c.requestSRSR$1");
        return requestSRSR;
    }
}
