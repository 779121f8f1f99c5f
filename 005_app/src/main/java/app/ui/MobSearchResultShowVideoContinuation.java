/*
 * Logs a "result show video" event for one Aweme inside a search card. The body builds an enriched
 * parameter map with ParamsEnricher.buildAwemeParams, adds the aweme id under two keys when it
 * exists, and then passes both the original params and the enriched map to logResultShowVideo.
 * invoke copies all six captured values into a fresh instance via create and runs it at once.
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

@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AIGCMobHostDelegate$mobSearchResultShowVideo$1", f = "Top1AIGCMobHostDelegate.kt", l = {}, m = "invokeSuspend")
public final class MobSearchResultShowVideoContinuation extends _03X7 implements Function2<_03W0, _03X3<? super Unit>, Object> {
    public final String contentType;
    public final int position;
    public final Aweme aweme;
    public final SearchExposureTracker tracker;
    public final Map<String, String> params;
    public final SearchPovCardRenderData renderData;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MobSearchResultShowVideoContinuation) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MobSearchResultShowVideoContinuation(Map<String, String> map, SearchExposureTracker searchExposureTracker, Aweme aweme, SearchPovCardRenderData searchPovCardRenderData, String str, int i, _03X3<? super MobSearchResultShowVideoContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.contentType = str;
        this.position = i;
        this.aweme = aweme;
        this.tracker = searchExposureTracker;
        this.params = map;
        this.renderData = searchPovCardRenderData;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // create's argument order (map, tracker, aweme, renderData, contentType, position) follows
        // the constructor, not the order the fields are declared in.
        return new MobSearchResultShowVideoContinuation(this.params, this.tracker, this.aweme, this.renderData, this.contentType, this.position, (_03X3<? super MobSearchResultShowVideoContinuation>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Top1AIGCMobHostDelegate@29b3.mobSearchResultShowVideo$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // viewProvider is called when the block runs, so the view it returns at that moment is
        // used. "search_result_id" comes straight from params and is null when that key is absent.
        // The card type comes from renderData, and position is converted through _05fR.LJ before
        // being passed on.
        Map buildAwemeParams = ParamsEnricher.buildAwemeParams(ParamsEnricher.INSTANCE, (View) this.tracker.viewProvider.invoke(), this.aweme, "0", this.renderData.getCardType(), null, this.contentType, _05fR.LJ(this.position), this.params.get("search_result_id"), null, null, null, null, null, 16144);
        String aid = this.aweme.getAid();
        // Both ids are set only for a non-null aid. For example, an aid of "123" puts "123" under
        // both group_id and list_item_id, and a null aid leaves those keys as buildAwemeParams
        // left them.
        if (aid != null) {
            buildAwemeParams.put("group_id", aid);
            buildAwemeParams.put("list_item_id", aid);
        }
        // The untouched params and the enriched map go in as separate arguments.
        ParamsEnricher.logResultShowVideo(this.params, buildAwemeParams);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Top1AIGCMobHostDelegate@29b3.mobSearchResultShowVideo$1");
        return unit;
    }
}
