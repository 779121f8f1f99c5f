/*
 * Applies each CallState to the fallback service's notifications. An idle state does nothing
 * beyond logging. A RegisteredState builds a notification, shows it under 501 for an incoming call
 * or 502 otherwise, then passes the state to enqueueNotification. A released state calls
 * stopFallback, and any other state throws NoWhenBranchMatchedException. If showing the first
 * notification throws IllegalArgumentException, a second one built with false instead of true is
 * shown, but only when an experiment setting allows it.
 */
package app.ui;

import android.app.Notification;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.callroom.callkit.CallkitFallbackFakeService$onCreate$1", f = "CallkitFallbackFakeService.kt", l = {}, m = "invokeSuspend")
public final class FallbackServiceStateContinuation extends SuspendLambda implements Function2<CallState, Continuation<? super Unit>, Object> {
    public final FallbackNotificationHolder service;
    // CallState for this invocation, set by create and cast back in invokeSuspend.
    public Object serviceState;

    public FallbackServiceStateContinuation(FallbackNotificationHolder fallbackNotificationHolder, Continuation<? super FallbackServiceStateContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.service = fallbackNotificationHolder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        FallbackServiceStateContinuation callkitFallbackFakeService = new FallbackServiceStateContinuation(this.service, (Continuation<? super FallbackServiceStateContinuation>) continuation);
        callkitFallbackFakeService.serviceState = value;
        return callkitFallbackFakeService;
    }

    @Override
    public final Object invoke(CallState value, Continuation<? super Unit> continuation) {
        return ((FallbackServiceStateContinuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("CallkitFallbackFakeService@9117.onCreate$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CallState state = (CallState) this.serviceState;
        FallbackNotificationHolder fallbackNotificationHolder = this.service;
        // Every state is logged, including idle ones that cause no other action.
        CallLogger.logInfo("CallkitFallbackFakeService", StringBuilderHelper.build(StringBuilderHelper.newBuilder().append("updateServiceState=").append(state)));
        // Idle is tested first; a null state matches none of the three types and ends up at the
        // throw.
        if (!(state instanceof CallkitIdleState)) {
            if (state instanceof RegisteredState) {
                // The first attempt passes true to buildNotification; the retry in the catch block
                // rebuilds with false.
                Notification notification = ((CallkitNotificationManager) fallbackNotificationHolder.getNotificationHolder()).buildNotification((RegisteredState) state, true);
                // The retry reuses the same id, so an incoming call stays under 501 and any other
                // registered call under 502 on both attempts.
                int notificationIdFor = ((RegisteredState) state).isIncomingCall() ? 501 : 502;
                // Only IllegalArgumentException is caught here; any other exception from
                // showNotification propagates out of invokeSuspend and skips enqueueNotification.
                try {
                    ((CallkitNotificationManager) fallbackNotificationHolder.getNotificationHolder()).showNotification(notificationIdFor, notification);
                } catch (IllegalArgumentException ignored) {
                    boolean property;
                    // Any setting value above zero enables the retry; zero or below leaves the
                    // failed show without a replacement.
                    if (ExperimentSettings.getInstance().getInt(31744, 1, "im_callkit_cutomized_style_fallback", true) > 0) {
                        property = true;
                    } else {
                        property = false;
                    }
                    // Whether or not this retry runs, enqueueNotification is still called for the
                    // state afterwards.
                    if (property) {
                        ((CallkitNotificationManager) fallbackNotificationHolder.getNotificationHolder()).showNotification(notificationIdFor, ((CallkitNotificationManager) fallbackNotificationHolder.getNotificationHolder()).buildNotification((RegisteredState) state, false));
                    }
                }
                ((CallkitNotificationManager) fallbackNotificationHolder.getNotificationHolder()).enqueueNotification((RegisteredState) state);
            } else {
                // States other than idle, registered or released fail loudly here instead of being
                // skipped.
                if (!(state instanceof CallkitReleasedState)) {
                    throw new NoWhenBranchMatchedException();
                }
                fallbackNotificationHolder.stopFallback();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("CallkitFallbackFakeService@9117.onCreate$1");
        return unit;
    }
}
