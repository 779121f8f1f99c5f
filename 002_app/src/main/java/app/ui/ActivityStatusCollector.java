/*
 * A coroutine body that scans the children currently laid out in a RecyclerView, gathers the
 * ActivityStatusItem found on each visible one, and hands the list with the client's scene to
 * AccuracyReporter.report. invoke builds a fresh instance through create and runs invokeSuspend on
 * it at once with Unit, so each call starts from the captured client and RecyclerView.
 * invokeSuspend never suspends: it finishes in one pass between TraceLogger begin and end, and
 * returns Unit. The items come from view tags, so what is reported depends on which tags the bound
 * rows set.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

import online.lihon.tiktok.R;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.activestatus.impl.analytics.performance.ActivityStatusAccuracyClient$collectActivityStatusAccuracyInfo$1", f = "ActivityStatusAccuracyClient.kt", l = {}, m = "invokeSuspend")
public final class ActivityStatusCollector extends CoroutineLambda implements Function2 {
    public final RecyclerView recyclerView;
    public final ActivityStatusClient client;

    public ActivityStatusCollector(ActivityStatusClient activityStatusClient, RecyclerView recyclerView, CoroutineContinuation<? super ActivityStatusCollector> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.client = activityStatusClient;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument goes to create, which ignores it, so the continuation is the only
        // input that changes between calls.
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Copies the captured client and RecyclerView into a new instance; obj is not used.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ActivityStatusCollector(this.client, this.recyclerView, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ActivityStatusAccuracyClient@c0db.collectActivityStatusAccuracyInfo$1");
        CoroutineState.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        this.client.monitor.getClass();
        // The count is read once, and children are then fetched by index below it.
        int childCount = this.recyclerView.getChildCount();
        ArrayList items = new ArrayList();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.recyclerView.getChildAt(i);
            // 8 is View.GONE, so gone children are skipped, while invisible ones are still
            // examined.
            if (childAt != null && childAt.getVisibility() != 8) {
                // Three sources are tried in order: the child's own item tag, then an item tagged
                // on the view held in the second tag, then the item tags of its direct children.
                Object tag = childAt.getTag(R.id.ky8);
                Object hostTag = childAt.getTag(R.id.ky9);
                // A direct item tag wins, and the other tags of this child are then ignored.
                if (tag instanceof ActivityStatusItem) {
                    items.add(tag);
                } else if (AccountService2.getInstance().check(hostTag)) {
                    // The item is held by another view referenced from this child
                    if (hostTag instanceof View) {
                        // Reached only when AccountService2.getInstance().check accepts the second
                        // tag and that tag is a View.
                        View view = (View) hostTag;
                        if (view != null) {
                            Object hostItemTag = view.getTag(R.id.ky8);
                            if ((hostItemTag instanceof ActivityStatusItem) && hostItemTag != null) {
                                Boolean.valueOf(items.add(hostItemTag));
                            }
                        }
                    }
                } else if (childAt instanceof ViewGroup) {
                    // Reached only when the child has no item tag and the check on the second tag
                    // fails; only one level of nested children is searched.
                    ViewGroup viewGroup = (ViewGroup) childAt;
                    int nestedCount = viewGroup.getChildCount();
                    for (int j = 0; j < nestedCount; j++) {
                        View child = viewGroup.getChildAt(j);
                        if (child != null && child.getVisibility() != 8) {
                            Object childTag = child.getTag(R.id.ky8);
                            if ((childTag instanceof ActivityStatusItem) && childTag != null) {
                                Boolean.valueOf(items.add(childTag));
                            }
                        }
                    }
                }
            }
        }
        ActiveStatusScene2 activeStatusScene2 = this.client.scene;
        AccuracyReporter.INSTANCE.getClass();
        // The list is reported even when it is empty, for example when every child is gone or
        // untagged.
        AccuracyReporter.report(activeStatusScene2, items);
        this.client.monitor.getClass();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ActivityStatusAccuracyClient@c0db.collectActivityStatusAccuracyInfo$1");
        return unit;
    }
}
