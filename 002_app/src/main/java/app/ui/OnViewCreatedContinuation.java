/*
 * Suspend lambda that, when resumed, runs the assem's disclaimerTask only while the assem's
 * content view is visible, then completes with Unit. The task is obtained through
 * RunnableUtils.toRunnable and is skipped when that returns null. create and invoke build a fresh
 * instance bound to the same assem for each invocation and run its body at once with Unit, so the
 * visibility is read at that moment.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.adexperience.AdFeeDeductionBottomBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ad.feed.adexperience.AdFeeDeductionBottomBarAssem$onViewCreated$6$1", f = "AdFeeDeductionBottomBarAssem.kt", l = {}, m = "invokeSuspend")
public final class OnViewCreatedContinuation extends SuspendLambda implements Function2 {
    public final AdFeeDeductionBottomBarAssem assem;

    public OnViewCreatedContinuation(AdFeeDeductionBottomBarAssem adFeeDeductionBottomBarAssem, Continuation<? super OnViewCreatedContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.assem = adFeeDeductionBottomBarAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnViewCreatedContinuation(this.assem, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdFeeDeductionBottomBarAssem@a65b.onViewCreated$6$1");
        CoroutineIntrinsics.getSuspended();
        // A failed resume result is rethrown before the view is touched.
        ResultUtils.throwOnFailure(obj);
        // Only run the pending task while the bar is visible.
        if (this.assem.getContentView().getVisibility() == 0) {
            Runnable runnable = RunnableUtils.toRunnable(this.assem.disclaimerTask);
            if (runnable != null) {
                runnable.run();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AdFeeDeductionBottomBarAssem@a65b.onViewCreated$6$1");
        return unit;
    }
}
