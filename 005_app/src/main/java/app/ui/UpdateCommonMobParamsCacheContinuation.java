/*
 * Stores a fresh CommonMobParams, built from the render data and the params map, into the
 * tracker's cachedParams, but only when ExperimentFlags27 reports enabled. invoke copies the
 * tracker, render data and map into a new instance through create and runs it at once. With the
 * flag off, the cache keeps whatever it held before. Both paths close the TraceLogger label before
 * returning Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._02oX;
import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AIGCMobHostDelegate$updateCommonMobParamsCache$1", f = "Top1AIGCMobHostDelegate.kt", l = {}, m = "invokeSuspend")
public final class UpdateCommonMobParamsCacheContinuation extends _03X7 implements Function2<_03W0, _03X3<? super Unit>, Object> {
    public final Map<String, String> params;
    public final SearchExposureTracker tracker;
    public final SearchPovCardRenderData renderData;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateCommonMobParamsCacheContinuation) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public UpdateCommonMobParamsCacheContinuation(SearchExposureTracker searchExposureTracker, SearchPovCardRenderData searchPovCardRenderData, Map<String, String> map, _03X3<? super UpdateCommonMobParamsCacheContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.params = map;
        this.tracker = searchExposureTracker;
        this.renderData = searchPovCardRenderData;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // The constructor's order is tracker, renderData, map, and create keeps that order rather
        // than the field order.
        return new UpdateCommonMobParamsCacheContinuation(this.tracker, this.renderData, this.params, (_03X3<? super UpdateCommonMobParamsCacheContinuation>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Top1AIGCMobHostDelegate@29b3.updateCommonMobParamsCache$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // The flag is checked on every run, so turning it off stops further cache updates without
        // clearing the cached value.
        if (!ExperimentFlags27.isEnabled()) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("Top1AIGCMobHostDelegate@29b3.updateCommonMobParamsCache$1");
            return unit;
        }
        // Each run replaces the cached value wholesale rather than merging it, so the latest call
        // wins. The map passes through _02oX.LJIJJ before being stored.
        this.tracker.cachedParams.set(new CommonMobParams(this.renderData, _02oX.LJIJJ(this.params)));
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("Top1AIGCMobHostDelegate@29b3.updateCommonMobParamsCache$1");
        return unit2;
    }
}
