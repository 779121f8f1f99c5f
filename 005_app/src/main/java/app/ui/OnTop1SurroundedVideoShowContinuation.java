/*
 * Logs a result-show event for a video surrounding the top answer on the landing page.
 * invokeSuspend builds per-video parameters from the captured video, the answer card's id and the
 * display position. It then passes them with the page-level event map to
 * ParamsEnricher.logResultShow, without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.landingpage.ui.Top1AIGCLandingPageFragment$onTop1SurroundedVideoShow$2", f = "Top1AIGCLandingPageFragment.kt", l = {}, m = "invokeSuspend")
public final class OnTop1SurroundedVideoShowContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Page-level event map; besides being logged, it supplies search_result_id and is_first_screen
    // to the per-video parameters.
    public final Map<String, String> eventParams;

    public final Aweme aweme;

    public final AnswerPayload cardInfo;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnTop1SurroundedVideoShowContinuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Top1AIGCLandingPageFragment@3ff6.onTop1SurroundedVideoShow$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Only the video, the answer id, the position and two lookups from eventParams vary
        // between calls; the other arguments are fixed literals such as "1" and "video", or null.
        ParamsEnricher.logResultShow(eventParams, ParamsEnricher.buildAwemeParams$default(ParamsEnricher.INSTANCE, null, aweme, "1", cardInfo.answerId, null, "video", PositionFormatter.format(position), eventParams.get("search_result_id"), eventParams.get("is_first_screen"), null, null, null, null, 15888));
        obj = Unit.INSTANCE;
        TraceLogger.end("Top1AIGCLandingPageFragment@3ff6.onTop1SurroundedVideoShow$2");
        return obj;
    }

    // Index of the video, turned into a parameter value by PositionFormatter at log time.
    public final int position;

    public OnTop1SurroundedVideoShowContinuation(Map<String, String> map, Aweme aweme, AnswerPayload answerPayload, int i, Continuation<? super OnTop1SurroundedVideoShowContinuation> continuation) {
        super(2, (Continuation) continuation);
        eventParams = map;
        this.aweme = aweme;
        cardInfo = answerPayload;
        position = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new OnTop1SurroundedVideoShowContinuation(eventParams, aweme, cardInfo, position, (Continuation<? super OnTop1SurroundedVideoShowContinuation>) continuation);
    }
}
