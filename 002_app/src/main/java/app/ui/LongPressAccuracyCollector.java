/*
 * A coroutine body that finds the RecyclerView children lying vertically across an anchor view,
 * collects the ActivityStatusItem tagged on each, and reports them with the client's scene through
 * AccuracyReporter.report. The anchor and every child are compared in the global coordinates
 * returned by getGlobalVisibleRect. invoke builds a fresh instance with create and runs
 * invokeSuspend once with Unit. The body never suspends and returns Unit.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

import online.lihon.tiktok.R;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.activestatus.impl.analytics.performance.ActivityStatusAccuracyClient$collectLongPressAccuracyInfo$1", f = "ActivityStatusAccuracyClient.kt", l = {}, m = "invokeSuspend")
public final class LongPressAccuracyCollector extends CoroutineLambda implements Function2 {
    public final View anchorView;
    public final RecyclerView recyclerView;
    public final ActivityStatusClient client;

    public LongPressAccuracyCollector(ActivityStatusClient activityStatusClient, View view, RecyclerView recyclerView, CoroutineContinuation<? super LongPressAccuracyCollector> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.client = activityStatusClient;
        this.anchorView = view;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Copies the captured client, anchor and RecyclerView into a new instance; obj is not
        // used.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LongPressAccuracyCollector(this.client, this.anchorView, this.recyclerView, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ActivityStatusAccuracyClient@c0db.collectLongPressAccuracyInfo$1");
        CoroutineState.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        this.client.monitor.getClass();
        ArrayList items = new ArrayList();
        // One Rect is reused: the anchor's edges are copied out to ints before the loop overwrites
        // the Rect for each child.
        Rect rect = new Rect();
        this.anchorView.getGlobalVisibleRect(rect);
        int anchorTop = rect.top;
        int anchorBottom = rect.bottom;
        int childCount = this.recyclerView.getChildCount();
        // Collect items of the children overlapping the anchor vertically
        for (int i = 0; i < childCount; i++) {
            View childAt = this.recyclerView.getChildAt(i);
            // Children with no visible part are skipped, because getGlobalVisibleRect returns
            // false for them.
            if (childAt != null && childAt.getGlobalVisibleRect(rect)) {
                int childTop = rect.top;
                int childBottom = rect.bottom;
                // A child counts when its top is above the anchor's bottom and its bottom is below
                // the anchor's top. For an anchor spanning 100 to 200, a child spanning 180 to 260
                // is taken, but a child spanning 40 to 100 is not, because touching edges do not
                // count. The first child that starts at or below the anchor's bottom ends the
                // scan, and the children after it are not examined.
                if (childTop >= anchorBottom) {
                    break;
                } else if (childBottom > anchorTop) {
                    Object tag = childAt.getTag(R.id.ky8);
                    if ((tag instanceof ActivityStatusItem) && tag != null) {
                        items.add(tag);
                    }
                }
            }
        }
        ActiveStatusScene2 activeStatusScene2 = this.client.scene;
        AccuracyReporter.INSTANCE.getClass();
        // The list is reported even when no child overlaps the anchor.
        AccuracyReporter.report(activeStatusScene2, items);
        this.client.monitor.getClass();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ActivityStatusAccuracyClient@c0db.collectLongPressAccuracyInfo$1");
        return unit;
    }
}
