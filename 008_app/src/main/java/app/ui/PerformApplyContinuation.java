/*
 * Resume state for AimeTryStyleManager.performApply. When resumed, it stores the delivered result,
 * marks its label and calls performApply again, passing itself. The DebugMetadata names the method
 * and source file, which are used for coroutine stack traces.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.aime.aimegeneration.AimeTryStyleManager",
    f = "AimeTryStyleManager.kt",
    l = {84, 89, 141},
    m = "performApply"
)
public final class PerformApplyContinuation extends ContinuationImpl {
    public PerformApplyContinuation(AimeTryStyleManager manager, Continuation<? super PerformApplyContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }


    // Nothing here sets these fields. Because the resumed call passes null for every value
    // argument, performApply must take its callbacks, request and saved values from this object.
    public Object data;
    public Object style;
    public Function1 request;
    public Function3 resultCallback;
    public Function1 failureCallback;
    public Function0 cancelCallback;
    public Object savedValue;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object p1) {
        // The begin and end calls use the same tag, so the trace spans just the re-entry into
        // performApply.
        TraceLogger.begin("AimeTryStyleManager@6ec4.performApply$1");
        this.result = p1;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= 0x80000000;
        // All seven value arguments are null; the continuation is the only real argument. The
        // outcome is returned unchanged.
        Object outcome = manager.performApply(null, null, null, null, null, null, null, this);
        TraceLogger.end("AimeTryStyleManager@6ec4.performApply$1");
        return outcome;
    }

    public final AimeTryStyleManager manager;
}
