/*
 * Keeps the suspended state of AIChatEditorAutoCleanupServiceImpl.runCleanup across its
 * suspensions, with one object slot, two int slots and one double slot for values it needs after
 * resuming. invokeSuspend records the resumed value, flags the label and calls runCleanup again
 * with itself.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.history.AIChatEditorAutoCleanupServiceImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.history.AIChatEditorAutoCleanupServiceImpl", f = "AIChatEditorAutoCleanupServiceImpl.kt", l = {84,
        94, 139}, m = "runCleanup")
public final class RunCleanupContinuation extends ContinuationImpl {
    public Object L$0;
    public int I$0;
    public int I$1;
    public double D$0;
    public Object result;
    public int label;
    public final AIChatEditorAutoCleanupServiceImpl service;

    public RunCleanupContinuation(AIChatEditorAutoCleanupServiceImpl service, Continuation<? super RunCleanupContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AIChatEditorAutoCleanupServiceImpl@a842.runCleanup$1");
        this.result = $result;
        // The sign bit tells the suspend method that it is resuming from this continuation.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on re-entry because the state comes from this continuation.
        // With the flag set, a label of 3 becomes -2147483645.
        Object runCleanup = this.service.runCleanup(null, this);
        TraceLogger.end("AIChatEditorAutoCleanupServiceImpl@a842.runCleanup$1");
        return runCleanup;
    }
}
