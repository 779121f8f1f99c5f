/*
 * A suspend lambda that hides the contour highlight. invoke builds a fresh instance through create
 * and runs invokeSuspend, which makes one setVisible(false) call on the shared highlighter between
 * trace begin and end markers that use the same label.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.highlight.VisualSearchEntityHighlightLogic$drawContours$2$1", f = "VisualSearchEntityHighlightLogic.kt", l = {}, m = "invokeSuspend")
public final class DrawContoursClearJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ContourHighlighter logic;

    public DrawContoursClearJob(ContourHighlighter logic, Continuation<? super DrawContoursClearJob> continuation) {
        super(2, continuation);
        this.logic = logic;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new DrawContoursClearJob(logic, (Continuation<? super DrawContoursClearJob>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DrawContoursClearJob) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("VisualSearchEntityHighlightLogic@65e8.drawContours$2$1");
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // Only visibility changes here; this job leaves the highlighter's pending contours and the
        // view's shapes as they are, so showing it again does not need the contours re-sent by
        // this path.
        this.logic.setVisible(false);
        TraceLogger.end("VisualSearchEntityHighlightLogic@65e8.drawContours$2$1");
        return Unit.INSTANCE;
    }
}
