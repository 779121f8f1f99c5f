/*
 * Coroutine body that receives a Boolean and returns it unchanged as its result. invoke unboxes
 * and reboxes the argument, then builds a fresh instance through create that stores the value in
 * enabled. It then runs invokeSuspend with Unit, which checks the incoming result and returns the
 * stored value.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: UcpServiceImpl.kt */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.UcpServiceImpl$startOneStepCheckoutWithDeferredPdp$waitForNewActivityJob$1$1", f = "UcpServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class WaitForNewActivitySuspendLambda extends _03X7 implements Function2 {
    // Set by create from the incoming argument; an instance that has not been through create keeps
    // the default false.
    public boolean enabled;

    public WaitForNewActivitySuspendLambda(_03X3<? super WaitForNewActivitySuspendLambda> x) {
        super(2, (_03X3) x);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object invoke, Object invoke2) {
        Boolean bool = (Boolean) invoke;
        _03X3 x = (_03X3) invoke2;
        // Unboxing here means a null argument throws NullPointerException before create is
        // reached.
        return ((WaitForNewActivitySuspendLambda) create(Boolean.valueOf(bool.booleanValue()), x)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> completion) {
        WaitForNewActivitySuspendLambda lambda = new WaitForNewActivitySuspendLambda((_03X3) completion);
        // The Boolean is unboxed into the primitive field and reboxed on return, so true in gives
        // Boolean.TRUE out.
        lambda.enabled = (Boolean) obj;
        return (_03X3<Unit>) (_03X3) lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("UcpServiceImpl@34af.startOneStepCheckoutWithDeferredPdp$waitForNewActivityJob$1$1");
        _03Y4.LJFF();
        ResultUtils.checkResult(obj);
        Boolean b = this.enabled;
        TraceLogger.endSection("UcpServiceImpl@34af.startOneStepCheckoutWithDeferredPdp$waitForNewActivityJob$1$1");
        return b;
    }
}
