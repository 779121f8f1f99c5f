/*
 * Reports the analytics event not_interested_toast_show through EventReporter.onEventV3, with no
 * parameters attached. The instance captures no state, so create only binds the new continuation.
 * invoke runs the body at once, without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.suggestfollowing.FollowingSuggestMonitor$monitorNotInterestedToastShow$1", f = "FollowingSuggestMonitor.kt", l = {}, m = "invokeSuspend")
public final class NotInterestedToastShowCoroutine extends SuspendLambda implements Function2 {
    public NotInterestedToastShowCoroutine(Continuation<? super NotInterestedToastShowCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotInterestedToastShowCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument goes to create, which ignores it, so any value, including null, gives
        // the same result.
        return ((NotInterestedToastShowCoroutine) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FollowingSuggestMonitor@395.monitorNotInterestedToastShow$1");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        // The event is sent by name alone; unlike the follow-suggestion monitors, no parameter map
        // is built.
        EventReporter.onEventV3("not_interested_toast_show");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowingSuggestMonitor@395.monitorNotInterestedToastShow$1");
        return unit;
    }
}
