/*
 * A suspend lambda that hands prepared contour data to the highlight logic and its view. invoke
 * builds a fresh instance through create and runs invokeSuspend, which stores the contour pairs on
 * the logic, passes the shapes to the view when one exists, and sets highlight indices only when
 * some were given. The lists are kept by reference, so later changes the caller makes to
 * contourPairs also show up in the logic's pendingContours.
 */
package app.ui;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.highlight.VisualSearchEntityHighlightLogic$dispatchContours$3", f = "VisualSearchEntityHighlightLogic.kt", l = {}, m = "invokeSuspend")
public final class DispatchContoursJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ArrayList<ContourShape> shapes;
    public final ArrayList<Integer> indices;
    public final ArrayList<Pair<Integer, List<PointF>>> contourPairs;
    public final ContourHighlighter logic;

    public DispatchContoursJob(ContourHighlighter logic, ArrayList<Pair<Integer, List<PointF>>> contourPairs, ArrayList<ContourShape> shapes, ArrayList<Integer> indices, Continuation<? super DispatchContoursJob> continuation) {
        super(2, continuation);
        this.logic = logic;
        this.contourPairs = contourPairs;
        this.shapes = shapes;
        this.indices = indices;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new DispatchContoursJob(logic, contourPairs, shapes, indices, (Continuation<? super DispatchContoursJob>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each call creates a new instance from the captured fields and runs its body with Unit as
        // the resumed value, so separate invocations share only the captured lists and logic.
        return ((DispatchContoursJob) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("VisualSearchEntityHighlightLogic@65e8.dispatchContours$3");
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // Stored before the view lookup, so the pending contours are kept even when getView
        // returns null and no shapes can be drawn yet.
        this.logic.pendingContours = this.contourPairs;
        DotAnimationView view = this.logic.viewProvider.getView();
        if (view != null) {
            view.setContours(this.shapes);
        }
        // An empty index list skips the call entirely, so whatever indices the provider already
        // holds stay unchanged.
        if (!this.indices.isEmpty()) {
            this.logic.viewProvider.setHighlightIndices(this.indices);
        }
        TraceLogger.end("VisualSearchEntityHighlightLogic@65e8.dispatchContours$3");
        return Unit.INSTANCE;
    }
}
