/*
 * Continuation for requestSR on a DispersionReporter. It keeps the request state, request,
 * dispersion info and the two function arguments across suspension. Each resume records the
 * delivered value, flags itself as resuming and calls requestSR again with itself inside a trace
 * section, passing the outcome straight through.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.DispersionInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.network.NetworkHelper", f = "NetworkHelper.kt", l = {96, 128}, m = "requestSR")
public final class RequestSrContinuation<T> extends ContinuationImpl {
    // Request state, request, dispersion info and both callbacks preserved between suspension and
    // resume.
    public RequestState requestState;
    public Object request;
    public DispersionInfo dispersionInfo;
    public Function1 block;
    public Function2 handler;
    // Value delivered by the latest resume.
    public Object savedResult;
    public int stateLabel;
    public final DispersionReporter networkHelper;

    public RequestSrContinuation(final DispersionReporter dispersionReporter, final Continuation<? super RequestSrContinuation> continuation) {
        super((Continuation) continuation);
        this.networkHelper = dispersionReporter;
    }

    @Override
    public final Object invokeSuspend(final Object savedResult) {
        TraceLogger.beginSection("NetworkHelper@106c.requestSR$1");
        this.savedResult = savedResult;
        // Setting the sign bit tells requestSR to continue from stateLabel rather than start anew.
        this.stateLabel |= Integer.MIN_VALUE;
        // Value or suspension marker goes back untouched, so no check is needed here.
        final Object requestSR = this.networkHelper.requestSR(null, null, null, null, null, this);
        TraceLogger.endSection("NetworkHelper@106c.requestSR$1");
        return requestSR;
    }
}
