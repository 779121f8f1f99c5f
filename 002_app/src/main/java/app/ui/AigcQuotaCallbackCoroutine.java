/*
 * Delivers a quota pair to a callback from a two-argument suspendable function. invoke passes its
 * arguments to create, which builds a new instance with the same callback and quota and ignores
 * its first argument. invoke then runs that copy's invokeSuspend once with Unit. invokeSuspend
 * calls _03Y4.LJFF and _03aS.LIZIZ on the result, hands the stored pair to the callback and
 * returns Unit, all between TraceLogger begin and end.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;
import muq.a;

@_0ACI(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl$getAIGCQuota$2$1", f = "CreationAsyncTaskManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class AigcQuotaCallbackCoroutine extends _03X7 implements Function2 {
    public final Function1<Pair<Integer, Integer>, Unit> callback;
    public final Pair<Integer, Integer> quota;

    public AigcQuotaCallbackCoroutine(Function1<? super Pair<Integer, Integer>, Unit> function, Pair<Integer, Integer> pair, _03X3<? super AigcQuotaCallbackCoroutine> continuation) {
        super(2, (_03X3) continuation);
        // The double cast only narrows the wildcard type so the field accepts exactly
        // Pair<Integer, Integer>; nothing is checked at run time.
        this.callback = (Function1<Pair<Integer, Integer>, Unit>)(Function1<?, ?>) function;
        this.quota = pair;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>)(_03X3) new AigcQuotaCallbackCoroutine(this.callback, this.quota, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        _03X3<Unit> created = create(p1, (_03X3<?>) p2);
        return ((a) (Object) created).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getAIGCQuota$2$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(result);
        this.callback.invoke(this.quota);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getAIGCQuota$2$1");
        return unit;
    }
}
