/*
 * Coroutine body that warms up share-panel layouts for an activity. It builds a list of ten boxed
 * layout ids, some of them repeated, and asks LayoutInflaterUtils to preload them only when the
 * activity is present and not finishing; PreloadTracker.record runs in either case.
 */
package app.ui;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.util.SharePanelLayoutPreloader$preloadRes$1", f = "SharePanelLayoutPreloader.kt", l = {}, m = "invokeSuspend")
public final class SharePanelPreloadContinuation extends SuspendLambda implements Function2 {
    public final Activity activity;

    public SharePanelPreloadContinuation(Activity activity, Continuation<? super SharePanelPreloadContinuation> continuation) {
        this.activity = activity;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SharePanelPreloadContinuation(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SharePanelPreloadContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SharePanelLayoutPreloader@3e71.preloadRes$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Resulting order: ctr twice, cwc, cqz six times, then cwf, ten entries in all.
        ArrayList arrayList = new ArrayList();
        int i = 0;
        int j = 0;
        // The do-while with ++j < 2 runs the body for j = 0 and 1, adding ctr twice.
        do {
            arrayList.add(IntBoxer.box(R.layout.ctr));
        } while (++j < 2);
        arrayList.add(IntBoxer.box(R.layout.cwc));
        // The same pattern with i from 0 to 5 adds cqz six times.
        do {
            arrayList.add(IntBoxer.box(R.layout.cqz));
        } while (++i < 6);
        arrayList.add(IntBoxer.box(R.layout.cwf));
        Activity activity2 = this.activity;
        // Inflation is skipped when the activity reference is null or the activity is finishing,
        // so no views are built for a dying activity.
        if (activity2 != null && !ActivityFinishChecker.isFinishing(activity2)) {
            LayoutInflaterUtils.preload(activity2, arrayList);
        }
        PreloadTracker.record();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SharePanelLayoutPreloader@3e71.preloadRes$1");
        return unit;
    }
}
