/*
 * Reports an element-show event for highlighted text on the answer landing page. The coroutine
 * body calls ParamsEnricher.logElementShow once with the captured parameter map and returns Unit
 * without suspending.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.landingpage.ui.Top1AIGCLandingPageFragment$onHighlightTextShow$1", f = "Top1AIGCLandingPageFragment.kt", l = {}, m = "invokeSuspend")
public final class OnHighlightTextShowContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Event parameters captured at construction and handed to each copy made by create, so every
    // run logs the same map.
    public final Map<String, String> params;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke resumes a fresh copy with Unit; the scope argument only passes through create,
        // which ignores it.
        Object unit = ((OnHighlightTextShowContinuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Top1AIGCLandingPageFragment@3ff6.onHighlightTextShow$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ParamsEnricher.logElementShow(true, params, true);
        obj = Unit.INSTANCE;
        TraceLogger.end("Top1AIGCLandingPageFragment@3ff6.onHighlightTextShow$1");
        return obj;
    }

    public OnHighlightTextShowContinuation(Map<String, String> map, Continuation<? super OnHighlightTextShowContinuation> continuation) {
        super(2, (Continuation) continuation);
        params = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new OnHighlightTextShowContinuation(params, (Continuation<? super OnHighlightTextShowContinuation>) continuation);
    }
}
