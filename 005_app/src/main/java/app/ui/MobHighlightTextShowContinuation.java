/*
 * Runs a one-shot block that reports an element-show event through ParamsEnricher.logElementShow,
 * using the captured params map and flag. invoke makes a fresh instance via create, which copies
 * both captured values, and then runs the body immediately. The body returns Unit once the log
 * call is done. It is wrapped in TraceLogger begin and end calls that share one label.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AIGCMobHostDelegate$mobHighlightTextShow$1", f = "Top1AIGCMobHostDelegate.kt", l = {}, m = "invokeSuspend")
public final class MobHighlightTextShowContinuation extends _03X7 implements Function2<_03W0, _03X3<? super Unit>, Object> {
    public final Map<String, String> params;
    public final boolean flag;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MobHighlightTextShowContinuation) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MobHighlightTextShowContinuation(Map<String, String> map, boolean z, _03X3<? super MobHighlightTextShowContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.params = map;
        this.flag = z;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // Argument order matches the constructor (map, flag), so both captured values reach the
        // new instance unchanged.
        return new MobHighlightTextShowContinuation(this.params, this.flag, (_03X3<? super MobHighlightTextShowContinuation>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Top1AIGCMobHostDelegate@29b3.mobHighlightTextShow$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // The first argument is always false on this path; only the params map and the flag change
        // from one call to the next.
        ParamsEnricher.logElementShow(false, this.params, this.flag);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Top1AIGCMobHostDelegate@29b3.mobHighlightTextShow$1");
        return unit;
    }
}
