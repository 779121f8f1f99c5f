/*
 * Makes a single call to InsertPreviewCardRouteAction.insert with the values captured when the
 * coroutine was built. invoke clones the instance through create, binding the new continuation,
 * and executes the body straight away between TraceLogger begin and end markers. The body does not
 * suspend.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.util.debugtools.InsertPreviewCardRouteAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.util.debugtools.InsertPreviewCardRouteAction$open$1", f = "InsertPreviewCardRouteAction.kt", l = {}, m = "invokeSuspend")
public final class InsertPreviewCardOpen extends SuspendLambda implements Function2 {
    public final InsertPreviewCardRouteAction action;
    // Both bounds are boxed Long values, so either can be null; they are passed to insert as they
    // are, without checks or defaults.
    public final Long startMillis;
    public final Long endMillis;
    public final int position;
    public final String cardId;

    public InsertPreviewCardOpen(InsertPreviewCardRouteAction action, Long startMillis, Long endMillis, int position, String cardId, Continuation<? super InsertPreviewCardOpen> continuation) {
        super(2, (Continuation) continuation);
        this.action = action;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.position = position;
        this.cardId = cardId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only the captured fields are copied; the value argument is discarded.
        return (Continuation<Unit>) (Continuation) new InsertPreviewCardOpen(this.action, this.startMillis, this.endMillis, this.position, this.cardId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        return ((InsertPreviewCardOpen) create(obj, (Continuation<?>) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InsertPreviewCardRouteAction@3b0a.open$1");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        // The arguments go in the order start, end, position, then card id, matching the four
        // captured fields.
        this.action.insert(this.startMillis, this.endMillis, this.position, this.cardId);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InsertPreviewCardRouteAction@3b0a.open$1");
        return unit;
    }
}
