/*
 * Coroutine body that runs one wrapped Runnable, as launched by CoroutineHelper2 on the compute
 * dispatcher. invoke builds a fresh instance through create that holds the same Runnable, then
 * calls invokeSuspend with Unit at once. The body checks the incoming result, runs the Runnable
 * synchronously on the current thread and returns Unit.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: CoroutineHelper.kt */
@CoroutineMetadata(c = "com.bytedance.live.render.utils.CoroutineHelper$runWithCoroutine$1", f = "CoroutineHelper.kt", l = {}, m = "invokeSuspend")
public final class CoroutineRunnableSuspendLambda extends _03X7 implements Function2 {
    public final Runnable runnable;

    public CoroutineRunnableSuspendLambda(Runnable runnable, _03X3<? super CoroutineRunnableSuspendLambda> x) {
        super(2, (_03X3) x);
        this.runnable = runnable;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object invoke, Object invoke2) {
        return ((CoroutineRunnableSuspendLambda) create(invoke, (_03X3) invoke2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> completion) {
        return (_03X3<Unit>) (_03X3) new CoroutineRunnableSuspendLambda(this.runnable, (_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CoroutineHelper@8e34.runWithCoroutine$1");
        _03Y4.LJFF();
        ResultUtils.checkResult(obj);
        // run is called exactly once per invokeSuspend, and only after checkResult has accepted
        // the incoming result; anything run throws propagates out of invokeSuspend.
        this.runnable.run();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("CoroutineHelper@8e34.runWithCoroutine$1");
        return unit;
    }
}
