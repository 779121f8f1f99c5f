/*
 * Resume state for AimeTryStyleManager.shouldShowSideTaskSheet, which keeps only the delivered
 * result and a label. On resume it records the result, marks the label and calls the method again
 * with this object as its only argument.
 */
package app.ui;

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.aime.aimegeneration.AimeTryStyleManager",
    f = "AimeTryStyleManager.kt",
    l = {59, 59},
    m = "shouldShowSideTaskSheet"
)
public final class ShouldShowSideTaskSheetContinuation extends ContinuationImpl {
    public ShouldShowSideTaskSheetContinuation(AimeTryStyleManager manager, Continuation<? super ShouldShowSideTaskSheetContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }


    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object p1) {
        TraceLogger.begin("AimeTryStyleManager@6ec4.shouldShowSideTaskSheet$1");
        this.result = p1;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= 0x80000000;
        // The method's return value is passed straight back to the coroutine machinery. It is
        // either the final answer or the suspension marker.
        Object outcome = manager.shouldShowSideTaskSheet(this);
        TraceLogger.end("AimeTryStyleManager@6ec4.shouldShowSideTaskSheet$1");
        return outcome;
    }

    public final AimeTryStyleManager manager;
}
