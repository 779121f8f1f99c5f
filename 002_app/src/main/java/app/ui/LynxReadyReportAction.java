/*
 * Suspend lambda that runs once Lynx is ready on the intermediate search fragment. It first runs
 * the supplied callback, then sends a LynxLoadEvent with the scene, a latch time-out flag and the
 * milliseconds elapsed since startTime. When timedOut is false, it also sets the entry for the
 * fragment's Lynx view in the shared ViewVisibilityCache map to true, keyed by that view's hash
 * code. Each invoke builds a fresh instance from the captured values.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.middle.DynamicSingleIntermediateFragmentNew;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Runs the ready callback, reports the Lynx load wait and records the Lynx view in the shared view cache.
@DebugMetadata(f = "DynamicSingleIntermediateFragmentNew.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.search.middle.DynamicSingleIntermediateFragmentNew$updateDataWhenLynxReady$1$1$1")
public final class LynxReadyReportAction extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;
    // Wall-clock start in milliseconds, compared against System.currentTimeMillis to get the wait.
    public final long startTime;
    public final String scene;
    // Sets both the flag that is reported and whether the cache entry is written.
    public final boolean timedOut;
    public final DynamicSingleIntermediateFragmentNew fragment;

    public LynxReadyReportAction(Function0<Unit> function0, long j, String str, boolean z, DynamicSingleIntermediateFragmentNew dynamicSingleIntermediateFragmentNew, Continuation<? super LynxReadyReportAction> continuation) {
        super(2, (Continuation) continuation);
        this.callback = function0;
        this.startTime = j;
        this.scene = str;
        this.timedOut = z;
        this.fragment = dynamicSingleIntermediateFragmentNew;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LynxReadyReportAction(callback, startTime, scene, timedOut, fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LynxReadyReportAction) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DynamicSingleIntermediateFragmentNew@4e1a.updateDataWhenLynxReady$1$1$1");
        CoroutineIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        this.callback.invoke();
        long currentTimeMillis = System.currentTimeMillis();
        // The difference is cast to int; for example, startTime 1000 and a current time of 1250
        // give 250.
        int j = (int) (currentTimeMillis - this.startTime);
        LynxLoadEvent lynxLoadEvent = new LynxLoadEvent();
        lynxLoadEvent.put("scene", this.scene);
        // The value sent is the negation of timedOut, so timedOut false sends true.
        lynxLoadEvent.putBoolean("is_count_down_latch_time_out", !this.timedOut);
        // A negative wait, for example when the clock moves back between start and now, is
        // reported as 0; putInt takes the value before the key.
        lynxLoadEvent.putInt(j < 0 ? 0 : j, "wait_duration");
        lynxLoadEvent.send();
        DynamicSingleIntermediateFragmentNew dynamicSingleIntermediateFragmentNew = this.fragment;
        boolean z = this.timedOut;
        // Null-checks the fragment: getClass() throws NullPointerException if it is null.
        dynamicSingleIntermediateFragmentNew.getClass();
        if (!z) {
            LynxContainerHolder lynxContainerHolder = dynamicSingleIntermediateFragmentNew.lynxHolder;
            View view = null;
            if (lynxContainerHolder == null) {
                lynxContainerHolder = null;
            }
            // Only a LynxViewHolder supplies a view. Any other holder, or none, leaves view null,
            // and the cache then gets key 0.
            if (lynxContainerHolder instanceof LynxViewHolder) {
                if (lynxContainerHolder != null) {
                    view = ((LynxViewHolder) lynxContainerHolder).getView();
                }
            }
            ((ConcurrentHashMap) ViewVisibilityCache.cacheLazy.getValue()).put(Integer.valueOf(view != null ? view.hashCode() : 0), Boolean.TRUE);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DynamicSingleIntermediateFragmentNew@4e1a.updateDataWhenLynxReady$1$1$1");
        return unit;
    }
}
