/*
 * Coroutine body that logs the show of one sub video on the Top1 AIGC landing page. It builds the
 * per-video parameter map through SearchLogUtils from the answer payload's request id, the entry
 * source, the position, and the request's search_result_id and is_first_screen values. It then
 * inspects the payload's feed for two flags: whether the summary block streams, and whether it is
 * a Top1SummaryCard. ShowParamsBuilder folds both flags into the map before logResultShow sends it
 * with the request parameters. All captured values are copied into each instance made by create.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendLambdaImpl;

// Reports the show event of a sub video on the Top1 AIGC landing page.
@CoroutineMeta(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.landingpage.ui.Top1AIGCLandingPageFragment$onSubVideoShows$1", f = "Top1AIGCLandingPageFragment.kt", l = {}, m = "invokeSuspend")
public final class Top1SubVideoShowReporter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Map<String, String> $requestParams;
    public final Aweme $it;
    public final int $position;
    public final String $realEnterFrom;
    public final AnswerPayload $sourceData;

    public Top1SubVideoShowReporter(Map<String, String> map, Aweme aweme, AnswerPayload payload, String enterFrom, int position, Continuation<? super Top1SubVideoShowReporter> continuation) {
        super(2, continuation);
        this.$requestParams = map;
        this.$it = aweme;
        this.$sourceData = payload;
        this.$realEnterFrom = enterFrom;
        this.$position = position;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new Top1SubVideoShowReporter(this.$requestParams, this.$it, this.$sourceData, this.$realEnterFrom, this.$position, (Continuation<? super Top1SubVideoShowReporter>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendLambdaImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Top1AIGCLandingPageFragment@3ff6.onSubVideoShows$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        // The view argument is null, and "1" and "success" are fixed. The rest come from the
        // captured fields and the request map, where missing keys yield null.
        Map params = SearchLogUtils.buildAwemeParams(
                SearchLogUtils.INSTANCE,
                null,
                this.$it,
                "1",
                this.$sourceData.requestId,
                null,
                this.$realEnterFrom,
                IntBoxer.boxInt(this.$position),
                this.$requestParams.get("search_result_id"),
                this.$requestParams.get("is_first_screen"),
                "success",
                null,
                null,
                null,
                14864
        );

        // The summary block comes from getTop1SummaryCard, falling back to getTop1MultiSummary
        // when that is null. isStream stays null when there is no feed or both summaries are null.
        // A feed with only a multi-summary reports that summary's stream flag.
        SearchMixFeed feed = this.$sourceData.feed;
        Boolean isStream = null;
        if (feed != null) {
            // Both summary getters are cast to FusionBlockInfo to read isStream, so each must
            // return that type or null.
            FusionBlockInfo summary = (FusionBlockInfo) feed.getTop1SummaryCard();
            if (summary == null) {
                summary = (FusionBlockInfo) feed.getTop1MultiSummary();
                if (summary != null) {
                    isStream = summary.isStream();
                }
            } else {
                isStream = summary.isStream();
            }
        }

        // The same fallback picks the block again for the type check. The result is true only for
        // a Top1SummaryCard, false for a multi-summary or when both are null, and null when there
        // is no feed.
        SearchMixFeed feed2 = this.$sourceData.feed;
        Boolean isSummaryCard = null;
        if (feed2 != null) {
            Object summary = feed2.getTop1SummaryCard();
            if (summary == null) {
                summary = feed2.getTop1MultiSummary();
            }
            isSummaryCard = summary instanceof Top1SummaryCard;
        }

        // Both flags can be null, and they reach ShowParamsBuilder unchanged together with the
        // map.
        SearchLogUtils.logResultShow(this.$requestParams, ShowParamsBuilder.build(isStream, isSummaryCard, params));

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Top1AIGCLandingPageFragment@3ff6.onSubVideoShows$1");
        return unit;
    }
}
