/*
 * Coroutine body that logs that one video of a POV card was shown in search results.
 * SearchLogUtils builds the per-video parameter map from the card assem's content view, the video,
 * the scene name, the entry source, the relative position and the request's search_result_id. When
 * the video has an aid, that aid overwrites group_id and list_item_id. The request parameters and
 * the map then go to logResultShowVideo. Every captured value is copied into the instance made by
 * create, and nothing suspends.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendLambdaImpl;

// Reports the search result show event of a video in the POV card.
@CoroutineMeta(c = "com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem$mobSearchResultShowVideo$1", f = "SearchPovCardAssem.kt", l = {}, m = "invokeSuspend")
public final class PovVideoShowReporter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $enterFrom;
    public final Aweme $it;
    // Request-level parameters. Only search_result_id is read here, and a missing key passes null
    // on to the builder.
    public final Map<String, String> $requestParams;
    public final int $relativePosition;
    public final String $sceneName;
    public final SearchPovCardAssem this$0;

    public PovVideoShowReporter(Map<String, String> map, SearchPovCardAssem assem, Aweme aweme, String sceneName, String enterFrom, int position, Continuation<? super PovVideoShowReporter> continuation) {
        super(2, continuation);
        this.$requestParams = map;
        this.this$0 = assem;
        this.$it = aweme;
        this.$sceneName = sceneName;
        this.$enterFrom = enterFrom;
        this.$relativePosition = position;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PovVideoShowReporter(this.$requestParams, this.this$0, this.$it, this.$sceneName, this.$enterFrom, this.$relativePosition, (Continuation<? super PovVideoShowReporter>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendLambdaImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchPovCardAssem@2cea.mobSearchResultShowVideo$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        // The assem is cast to ReusedUISlotAssem to reach its content view, which is the view
        // handed to the parameter builder.
        View cardView = ((ReusedUISlotAssem) this.this$0).getContentView();
        var logParams = SearchLogUtils.buildAwemeParams(
                SearchLogUtils.INSTANCE,
                cardView,
                this.$it,
                "0",
                this.$sceneName,
                null,
                this.$enterFrom,
                IntBoxer.boxInt(this.$relativePosition),
                this.$requestParams.get("search_result_id"),
                null, null, null, null, null, 16144
        );

        // When the video has no aid, the two id keys keep whatever the builder put there instead
        // of being set to null.
        String awemeId = this.$it.getAid();
        if (awemeId != null) {
            logParams.put("group_id", awemeId);
            logParams.put("list_item_id", awemeId);
        }

        // The request map and the per-video map travel separately. The id overrides above land
        // only in the per-video map.
        SearchLogUtils.logResultShowVideo(this.$requestParams, logParams);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchPovCardAssem@2cea.mobSearchResultShowVideo$1");
        return unit;
    }
}
