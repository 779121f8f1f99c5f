/*
 * A two-argument suspend lambda that wraps its first argument, a response, in a PopProductResultV2
 * tagged "feed_product". invoke builds a fresh instance through create, which stores the response,
 * then runs invokeSuspend once. The body never suspends: it checks the incoming value and returns
 * the result, with trace begin and end markers around the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.prefetch.PinProductRepository$getPinProduct$fasterResponse$1$1", f = "PinProductRepository.kt", l = {}, m = "invokeSuspend")
public final class FeedProductFetchLambda extends CoroutineLambda implements Function2 {
    public Object response;

    public FeedProductFetchLambda(SuspendContinuation<? super FeedProductFetchLambda> continuation) {
        super(2, (SuspendContinuation) continuation);
    }

    @Override
    public final SuspendContinuation<Unit> create(Object send, SuspendContinuation<?> continuation) {
        // Each invocation gets its own instance, so a stored response is never shared between
        // calls.
        FeedProductFetchLambda lambda = new FeedProductFetchLambda((SuspendContinuation) continuation);
        lambda.response = send;
        return (SuspendContinuation<Unit>) (SuspendContinuation) lambda;
    }

    @Override
    public final Object invoke(Object receive, Object obj) {
        return ((FeedProductFetchLambda) (Object) create(receive, (SuspendContinuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PinProductRepository@6727.getPinProduct$fasterResponse$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        // The cast assumes response is a BaseResponse; any other type throws ClassCastException
        // here.
        PopProductResultV2 result = new PopProductResultV2("feed_product", (BaseResponse) response);
        TraceLogger.end("PinProductRepository@6727.getPinProduct$fasterResponse$1$1");
        return result;
    }
}
