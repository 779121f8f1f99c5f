/*
 * Coroutine body that completes at once with Boolean true, after checking the resume value for
 * failure. create and invoke both build a fresh instance bound to the supplied continuation.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.minis.payment.qcpx.MinisCouponViewModel$fetchData$3$1", f = "MinisCouponViewModel.kt", l = {}, m = "invokeSuspend")
public final class CouponFetchCheck extends SuspendLambdaBase implements Function2 {

    public CouponFetchCheck(SuspendContinuation<? super CouponFetchCheck> continuation) {
      super(2, (SuspendContinuation) continuation);
   }

  @Override
  public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
    return (SuspendContinuation<Unit>) (SuspendContinuation) new CouponFetchCheck((SuspendContinuation) continuation);
  }

  @Override
  public final Object invoke(Object result, Object continuation) {
    SuspendContinuation typedContinuation = (SuspendContinuation) continuation;
    // The first argument is ignored; unlike the other jobs, invoke constructs the instance
    // directly instead of going through create, then runs invokeSuspend with Unit.
    return new CouponFetchCheck(typedContinuation).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("MinisCouponViewModel@376a.fetchData$3$1");
    SuspendIntrinsics.coroutineSuspended();
    ResultUtils.throwOnFailure(obj);
    // The result never depends on the input: every run that gets past throwOnFailure yields true.
    Boolean value = true;
    TraceLogger.end("MinisCouponViewModel@376a.fetchData$3$1");
    return value;
  }
}
