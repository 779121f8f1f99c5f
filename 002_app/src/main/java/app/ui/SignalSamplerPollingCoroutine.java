/*
 * Implements a two-argument suspend block that returns its Boolean argument unchanged inside a
 * trace section. invoke copies the argument into a new instance through create and runs the body
 * straight away with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.feed.scene.runtime.SignalSampler$schedulePolling$1$1$1", f = "SignalSampler.kt", l = {}, m = "invokeSuspend")
public final class SignalSamplerPollingCoroutine extends _03X7 implements Function2 {
    public boolean value;

    public SignalSamplerPollingCoroutine(_03X3<? super SignalSamplerPollingCoroutine> completion) {
        super(2, (_03X3) completion);
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> completion) {
        SignalSamplerPollingCoroutine coroutine = new SignalSamplerPollingCoroutine((_03X3) completion);
        // The cast and unboxing throw for a null or non-Boolean value before the block ever runs.
        coroutine.value = ((Boolean) value).booleanValue();
        return (_03X3<Unit>) (_03X3) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(((Boolean) obj).booleanValue(), (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.beginSection("SignalSampler@9a71.schedulePolling$1$1$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure($result);
        // The block does nothing beyond returning value, so invoke(true, c) yields true.
        Boolean result = value;
        TraceLogger.endSection("SignalSampler@9a71.schedulePolling$1$1$1");
        return result;
    }
}
