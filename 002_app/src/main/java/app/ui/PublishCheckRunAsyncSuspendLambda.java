/*
 * Coroutine body that runs one captured no-argument function. invoke builds a fresh instance
 * through create that holds the same function, then runs invokeSuspend with Unit at once. The body
 * checks the incoming result, invokes the function once and returns Unit.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* compiled from: PublishCheckMobHelper.kt */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.publish.publishcheck.PublishCheckMobHelper$runAsync$1", f = "PublishCheckMobHelper.kt", l = {}, m = "invokeSuspend")
public final class PublishCheckRunAsyncSuspendLambda extends _03X7 implements Function2 {
    public final Function0<Unit> action;

    public PublishCheckRunAsyncSuspendLambda(Function0<Unit> function0, _03X3<? super PublishCheckRunAsyncSuspendLambda> x) {
        super(2, (_03X3) x);
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object invoke, Object invoke2) {
        return ((PublishCheckRunAsyncSuspendLambda) create(invoke, (_03X3) invoke2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> completion) {
        return (_03X3<Unit>) (_03X3) new PublishCheckRunAsyncSuspendLambda(this.action, (_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("PublishCheckMobHelper@561a.runAsync$1");
        _03Y4.LJFF();
        ResultUtils.checkResult(obj);
        // The function's result is discarded, and invokeSuspend returns Unit instead; any
        // exception from the function propagates to whoever called invokeSuspend.
        this.action.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("PublishCheckMobHelper@561a.runAsync$1");
        return unit;
    }
}
