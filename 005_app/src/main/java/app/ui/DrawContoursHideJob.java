/*
 * A suspend lambda that hides the contour highlight through one setVisible(false) call on the
 * shared highlighter, wrapped in trace markers. Its body has the same effect as
 * DrawContoursClearJob and differs only in the trace label, so the two can be told apart only in
 * traces.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.highlight.VisualSearchEntityHighlightLogic$drawContours$2$3", f = "VisualSearchEntityHighlightLogic.kt", l = {}, m = "invokeSuspend")
public final class DrawContoursHideJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ContourHighlighter logic;

    public DrawContoursHideJob(ContourHighlighter logic, Continuation<? super DrawContoursHideJob> continuation) {
        super(2, continuation);
        this.logic = logic;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new DrawContoursHideJob(logic, (Continuation<? super DrawContoursHideJob>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DrawContoursHideJob) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("VisualSearchEntityHighlightLogic@65e8.drawContours$2$3");
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // Visibility is the only state changed; contours stored on the highlighter are not cleared
        // by this job.
        this.logic.setVisible(false);
        TraceLogger.end("VisualSearchEntityHighlightLogic@65e8.drawContours$2$3");
        return Unit.INSTANCE;
    }
}
