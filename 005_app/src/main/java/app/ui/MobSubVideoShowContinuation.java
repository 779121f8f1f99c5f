/*
 * Logs a result-show event for a sub-video in a search card. The body builds the Aweme parameters
 * with ParamsEnricher.buildAwemeParams from the tracker's current view, the aweme, the card type,
 * the content type, the converted position and the search result id, and hands them to
 * logResultShow together with the original params. Unlike the show-video path, it adds no group_id
 * or list_item_id keys.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._05fR;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AIGCMobHostDelegate$mobSubVideoShow$1", f = "Top1AIGCMobHostDelegate.kt", l = {}, m = "invokeSuspend")
public final class MobSubVideoShowContinuation extends _03X7 implements Function2<_03W0, _03X3<? super Unit>, Object> {
    public final String contentType;
    public final int position;
    public final SearchExposureTracker tracker;
    public final Map<String, String> params;
    public final Aweme aweme;
    public final SearchPovCardRenderData renderData;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MobSubVideoShowContinuation) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MobSubVideoShowContinuation(Map<String, String> map, SearchExposureTracker searchExposureTracker, Aweme aweme, SearchPovCardRenderData searchPovCardRenderData, String str, int i, _03X3<? super MobSubVideoShowContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.contentType = str;
        this.position = i;
        this.tracker = searchExposureTracker;
        this.params = map;
        this.aweme = aweme;
        this.renderData = searchPovCardRenderData;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // Arguments are passed in constructor order, which differs from field order; swapping them
        // would still compile wherever the types match.
        return new MobSubVideoShowContinuation(this.params, this.tracker, this.aweme, this.renderData, this.contentType, this.position, (_03X3<? super MobSubVideoShowContinuation>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Top1AIGCMobHostDelegate@29b3.mobSubVideoShow$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // viewProvider is called at run time, and a missing "search_result_id" key passes null.
        // The enriched map goes straight into the log call without being stored.
        ParamsEnricher.logResultShow(this.params, ParamsEnricher.buildAwemeParams(ParamsEnricher.INSTANCE, (View) this.tracker.viewProvider.invoke(), this.aweme, "0", this.renderData.getCardType(), null, this.contentType, _05fR.LJ(this.position), this.params.get("search_result_id"), null, null, null, null, null, 16144));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Top1AIGCMobHostDelegate@29b3.mobSubVideoShow$1");
        return unit;
    }
}
