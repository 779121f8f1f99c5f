/*
 * Continuation for requestBR on a DispersionReporter. Its fields keep the request state, request,
 * dispersion info and the two function arguments alive across suspension. Each resume stores the
 * delivered value, sets the resume flag and re-enters requestBR with itself inside a trace
 * section, returning the result unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.DispersionInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.network.NetworkHelper", f = "NetworkHelper.kt", l = {52, 80}, m = "requestBR")
public final class RequestBrContinuation<T> extends ContinuationImpl {
    // Request state, request object, dispersion info and the two callbacks saved so the resumed
    // method can use them again.
    public RequestState requestState;
    public Object request;
    public DispersionInfo dispersionInfo;
    public Function1 block;
    public Function2 handler;
    // Value delivered by the latest resume.
    public Object savedResult;
    public int stateLabel;
    public final DispersionReporter networkHelper;

    public RequestBrContinuation(final DispersionReporter dispersionReporter, final Continuation<? super RequestBrContinuation> continuation) {
        super((Continuation) continuation);
        this.networkHelper = dispersionReporter;
    }

    @Override
    public final Object invokeSuspend(final Object savedResult) {
        TraceLogger.beginSection("NetworkHelper@106c.requestBR$1");
        this.savedResult = savedResult;
        // The sign bit marks a resume so requestBR continues from stateLabel.
        this.stateLabel |= Integer.MIN_VALUE;
        // The value or suspension marker is returned as is, so no check is needed here.
        final Object requestBR = this.networkHelper.requestBR(null, null, null, null, null, this);
        TraceLogger.endSection("NetworkHelper@106c.requestBR$1");
        return requestBR;
    }
}
