/*
 * Logs a result-show event for a video surrounding the top card. The body builds Aweme parameters
 * with no view, content type "video", the card type from renderData, the converted position, and
 * both "search_result_id" and "is_first_screen" read from params, and sends them to logResultShow
 * with the original params. invoke copies the four captured values into a fresh instance and runs
 * it.
 */
package app.ui;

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

@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AIGCMobHostDelegate$mobTop1SurroundedVideoShow$fireShow$1$1", f = "Top1AIGCMobHostDelegate.kt", l = {}, m = "invokeSuspend")
public final class MobTop1SurroundedVideoShowContinuation extends _03X7 implements Function2<_03W0, _03X3<? super Unit>, Object> {
    public final Aweme aweme;
    public final int position;
    public final Map<String, String> params;
    public final SearchPovCardRenderData renderData;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MobTop1SurroundedVideoShowContinuation) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MobTop1SurroundedVideoShowContinuation(Map<String, String> map, Aweme aweme, SearchPovCardRenderData searchPovCardRenderData, int i, _03X3<? super MobTop1SurroundedVideoShowContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.aweme = aweme;
        this.position = i;
        this.params = map;
        this.renderData = searchPovCardRenderData;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // Constructor order is map, aweme, renderData, position, and create must keep it.
        return new MobTop1SurroundedVideoShowContinuation(this.params, this.aweme, this.renderData, this.position, (_03X3<? super MobTop1SurroundedVideoShowContinuation>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Top1AIGCMobHostDelegate@29b3.mobTop1SurroundedVideoShow$fireShow$1$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // Unlike the sub-video path, a null view is passed here and "is_first_screen" is forwarded
        // from params; either key reads as null when missing.
        ParamsEnricher.logResultShow(this.params, ParamsEnricher.buildAwemeParams(ParamsEnricher.INSTANCE, null, this.aweme, "0", this.renderData.getCardType(), null, "video", _05fR.LJ(this.position), this.params.get("search_result_id"), this.params.get("is_first_screen"), null, null, null, null, 15888));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Top1AIGCMobHostDelegate@29b3.mobTop1SurroundedVideoShow$fireShow$1$1");
        return unit;
    }
}
