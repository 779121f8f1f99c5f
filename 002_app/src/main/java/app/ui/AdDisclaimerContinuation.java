/*
 * Suspend lambda that, when resumed, runs the assem's disclaimerTask through
 * RunnableUtils.toRunnable and then completes with Unit. create builds a fresh instance bound to
 * the same assem and the given continuation. invoke calls create and then invokeSuspend with Unit,
 * so each invocation runs on its own instance. The body never suspends, so the trace begin and end
 * calls enclose the whole run.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.adexperience.AdFeeDeductionBottomBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ad.feed.adexperience.AdFeeDeductionBottomBarAssem$showAdDisclaimer$1$1", f = "AdFeeDeductionBottomBarAssem.kt", l = {}, m = "invokeSuspend")
public final class AdDisclaimerContinuation extends SuspendLambda implements Function2 {
    public final AdFeeDeductionBottomBarAssem assem;

    public AdDisclaimerContinuation(AdFeeDeductionBottomBarAssem adFeeDeductionBottomBarAssem, Continuation<? super AdDisclaimerContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.assem = adFeeDeductionBottomBarAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AdDisclaimerContinuation(this.assem, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdFeeDeductionBottomBarAssem@a65b.showAdDisclaimer$1$1");
        CoroutineIntrinsics.getSuspended();
        // A failed resume result is rethrown here, before the task is looked up.
        ResultUtils.throwOnFailure(obj);
        Runnable runnable = RunnableUtils.toRunnable(this.assem.disclaimerTask);
        // A null conversion means there is no task, and the run just ends with Unit.
        if (runnable != null) {
            runnable.run();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AdFeeDeductionBottomBarAssem@a65b.showAdDisclaimer$1$1");
        return unit;
    }
}
