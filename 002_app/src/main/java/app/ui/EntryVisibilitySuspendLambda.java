/*
 * Coroutine body that hands back the Boolean it was created with. create unboxes its first
 * argument into visible on a new instance. invoke goes through create and then runs invokeSuspend,
 * which boxes visible again and returns it between trace markers without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.broadcast.aicoach.AiCoachBroadcastManager$observeEntryVisibility$1$1", f = "AiCoachBroadcastManager.kt", l = {}, m = "invokeSuspend")
public final class EntryVisibilitySuspendLambda extends CoroutineLambda implements Function2 {
    public boolean visible;

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        final EntryVisibilitySuspendLambda visibilitySuspendLambda = new EntryVisibilitySuspendLambda((CoroutineContinuation) continuation);
        // The cast and unboxing throw if obj is null or not a Boolean; the flag is stored on the
        // new instance, not on this one.
        visibilitySuspendLambda.visible = ((Boolean) obj).booleanValue();
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) visibilitySuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing here means a null obj fails with NullPointerException before create runs.
        boolean booleanValue = (Boolean) obj;
        return ((BaseContinuation) (Object) create(Boolean.valueOf(booleanValue), (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiCoachBroadcastManager@9282.observeEntryVisibility$1$1");
        SuspendIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // The result is the stored flag, e.g. an instance created with true returns Boolean.TRUE;
        // the resume value is only checked, never returned.
        Boolean visibilityBoolean = Boolean.valueOf(visible);
        TraceLogger.end("AiCoachBroadcastManager@9282.observeEntryVisibility$1$1");
        return visibilityBoolean;
    }

    public EntryVisibilitySuspendLambda(CoroutineContinuation<? super EntryVisibilitySuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }
}
