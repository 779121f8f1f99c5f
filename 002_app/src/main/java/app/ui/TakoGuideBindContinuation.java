/*
 * A Kotlin suspend lambda with no captured values whose body does nothing but record a TraceLogger
 * enter and exit and return Unit. Launching it adds a marker to the trace and has no other effect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.feed.comment.TakoGuideFrameLayout$onBind$2$1$1", f = "TakoGuideFrameLayout.kt", l = {}, m = "invokeSuspend")
public final class TakoGuideBindContinuation extends SuspendLambda implements Function2 {
    public TakoGuideBindContinuation(Continuation<? super TakoGuideBindContinuation> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TakoGuideBindContinuation((Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The input p1 is discarded. A new instance around the p2 completion is resumed at once
        // with Unit.
        return new TakoGuideBindContinuation((Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("TakoGuideFrameLayout@eb1a.onBind$2$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("TakoGuideFrameLayout@eb1a.onBind$2$1$1");
        return unit;
    }
}
