/*
 * Logs a click on the card's entrance by passing the captured render data to the captured
 * tracker's logTakoEntranceClick. invoke makes a fresh instance through create and runs its body
 * straight away, returning Unit. The body is bracketed by TraceLogger begin and end calls that use
 * one label.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AIGCMobHostDelegate$mobTakoEntranceClick$1", f = "Top1AIGCMobHostDelegate.kt", l = {}, m = "invokeSuspend")
public final class MobTakoEntranceClickContinuation extends _03X7 implements Function2<_03W0, _03X3<? super Unit>, Object> {
    public final SearchPovCardRenderData renderData;
    public final SearchExposureTracker tracker;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MobTakoEntranceClickContinuation) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MobTakoEntranceClickContinuation(SearchExposureTracker searchExposureTracker, SearchPovCardRenderData searchPovCardRenderData, _03X3<? super MobTakoEntranceClickContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.renderData = searchPovCardRenderData;
        this.tracker = searchExposureTracker;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // The constructor takes tracker before renderData, the reverse of the field order, so
        // create passes them in that order.
        return new MobTakoEntranceClickContinuation(this.tracker, this.renderData, (_03X3<? super MobTakoEntranceClickContinuation>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Top1AIGCMobHostDelegate@29b3.mobTakoEntranceClick$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // All logic for this click lives in the tracker; this block only supplies the render data
        // and the trace bracket.
        this.tracker.logTakoEntranceClick(this.renderData);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Top1AIGCMobHostDelegate@29b3.mobTakoEntranceClick$1");
        return unit;
    }
}
