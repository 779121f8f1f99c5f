/*
 * A suspend lambda with no captured state and no work between its trace calls. It exists so that
 * launching it leaves an enter and exit record in TraceLogger, and it always finishes with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.common.utils.UtilsExtsKt$getChatShortcutListener$1$2", f = "UtilsExts.kt", l = {}, m = "invokeSuspend")
public final class ChatShortcutListenerContinuation extends SuspendLambda implements Function2 {
    public ChatShortcutListenerContinuation(Continuation<? super ChatShortcutListenerContinuation> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ChatShortcutListenerContinuation((Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is dropped. A new instance wrapping the p2 completion is run
        // immediately with Unit as the resume value.
        return new ChatShortcutListenerContinuation((Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("UtilsExtsKt@629.getChatShortcutListener$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("UtilsExtsKt@629.getChatShortcutListener$1$2");
        return unit;
    }
}
