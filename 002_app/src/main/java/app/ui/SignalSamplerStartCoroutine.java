/*
 * Implements a suspend block that calls start on the stored LoadSceneState inside a trace section
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.feed.scene.runtime.SignalSampler$start$2", f = "SignalSampler.kt", l = {}, m = "invokeSuspend")
public final class SignalSamplerStartCoroutine extends _03X7 implements Function2 {
    public final LoadSceneState sampler;

    public SignalSamplerStartCoroutine(LoadSceneState sampler, _03X3<? super SignalSamplerStartCoroutine> completion) {
        super(2, (_03X3) completion);
        this.sampler = sampler;
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> completion) {
        // The value argument is ignored; each new instance keeps the same sampler and differs only
        // in its completion.
        return (_03X3<Unit>) (_03X3) new SignalSamplerStartCoroutine(this.sampler, (_03X3) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs at once, with Unit passed as the resume value.
        return ((a) (Object) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.beginSection("SignalSampler@9a71.start$2");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure($result);
        // Each invoke calls start again, since no state here records an earlier run.
        this.sampler.start();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("SignalSampler@9a71.start$2");
        return unit;
    }
}
