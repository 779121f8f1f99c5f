/*
 * Coroutine body that forwards a log key and an extra string to EventTracker13.logAnchorFunkitIcon
 * inside a TraceLogger section. Each invoke builds a new instance through create that carries the
 * same two strings. One task object can therefore be invoked repeatedly and logs once per
 * invocation.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.helper.PlaybookLogHelperUtils$logAnchorFunkitIcon$1", f = "PlaybookLogHelperUtils.kt", l = {}, m = "invokeSuspend")
public final class LogAnchorFunkitIconTask extends SuspendLambda implements Function2 {

    // No null check is done here, and both strings reach EventTracker13 as they are.
    public final String logKey;

    public final String extra;

    public LogAnchorFunkitIconTask(final String logKey, final String extra, Continuation<? super LogAnchorFunkitIconTask> continuation) {
        super(2, continuation);
        this.logKey = logKey;
        this.extra = extra;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LogAnchorFunkitIconTask(this.logKey, this.extra, (Continuation<? super LogAnchorFunkitIconTask>) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // create ignores the value argument, so only the continuation reaches the new instance.
        return ((LogAnchorFunkitIconTask) (Object) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PlaybookLogHelperUtils@7502.logAnchorFunkitIcon$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        EventTracker13.logAnchorFunkitIcon(this.logKey, this.extra);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PlaybookLogHelperUtils@7502.logAnchorFunkitIcon$1");
        return unit;
    }
}
