/*
 * Coroutine body that logs the "show_interest_selection_l2" event with an empty parameter map and
 * returns Unit. It captures nothing, so invoke builds a new instance straight from the
 * continuation instead of going through create, and the result is the same. The body has no
 * suspension points and is wrapped in matching trace sections.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.tiktok.kmp.nuj.page.interestsubtag.InterestSubTagPageKt$InterestSubTagPage$1$1", f = "InterestSubTagPage.kt", l = {}, m = "invokeSuspend")
public final class ShowSubTagInterestsLambda extends SuspendLambda implements Function2 {
    public ShowSubTagInterestsLambda(Continuation<? super ShowSubTagInterestsLambda> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("InterestSubTagPageKt@d2fd.InterestSubTagPage$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed result passed in is rethrown here, before the event is logged.
        ResultUtils.throwOnFailure(obj);
        EventLogger.logEvent("show_interest_selection_l2", new HashMap());
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("InterestSubTagPageKt@d2fd.InterestSubTagPage$1$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowSubTagInterestsLambda((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new ShowSubTagInterestsLambda(continuation).invokeSuspend(Unit.INSTANCE);
    }
}
