/*
 * A suspend lambda that logs an element-show event for highlighted text on the online card.
 * invokeSuspend reads the card's highlightVisible flag when the body runs, not when the job is
 * built, and passes it with the captured params and visible flag to ParamsEnricher.logElementShow.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.online.VisualSearchOnlineCardAssem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.online.VisualSearchOnlineCardAssem$onHighlightTextShow$1", f = "VisualSearchOnlineCardAssem.kt", l = {}, m = "invokeSuspend")
public final class HighlightTextShowJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The caller's visibility flag, sent as the third argument; the card's own highlightVisible
    // goes first, so swapping the two would change what is logged.
    public final boolean visible;
    public final Map<String, String> params;
    public final VisualSearchOnlineCardAssem cardAssem;

    public HighlightTextShowJob(Map<String, String> params, VisualSearchOnlineCardAssem cardAssem, boolean visible, Continuation<? super HighlightTextShowJob> continuation) {
        super(2, continuation);
        this.params = params;
        this.cardAssem = cardAssem;
        this.visible = visible;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new HighlightTextShowJob(params, cardAssem, visible, (Continuation<? super HighlightTextShowJob>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((HighlightTextShowJob) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("VisualSearchOnlineCardAssem@e3d4.onHighlightTextShow$1");
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure($result);
        ParamsEnricher enricher = ParamsEnricher.INSTANCE;
        // Read at run time, so a change to the card's flag between launch and execution is what
        // gets logged.
        boolean highlightVisible = cardAssem.highlightVisible;
        // The result of getClass is discarded; the static logElementShow call below does the work.
        enricher.getClass();
        ParamsEnricher.logElementShow(highlightVisible, params, visible);
        TraceLogger.end("VisualSearchOnlineCardAssem@e3d4.onHighlightTextShow$1");
        return Unit.INSTANCE;
    }
}
