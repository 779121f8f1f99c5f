/*
 * Saved state for a suspended call to showMessageText on MatchCountDownAssem: on resume,
 * invokeSuspend stores the result and re-enters that function with this object as its
 * continuation.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem", f = "MatchCountDownAssem.kt", l = {2032}, m = "showMessageText")
public final class ShowMessageTextContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MatchCountDownAssem assem;

    /* Continuation of the suspend function showMessageText */
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MatchCountDownAssem@1efb.showMessageText$1");
        this.result = result;
        // As in other Kotlin continuations, the sign bit of label marks a resumption, so the
        // message argument is passed as null.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = assem.showMessageText(null, this);
        TraceLogger.end("MatchCountDownAssem@1efb.showMessageText$1");
        return suspendResult;
    }

    public ShowMessageTextContinuation(MatchCountDownAssem assem, Continuation<? super ShowMessageTextContinuation> continuation) {
        super((Continuation) continuation);
        this.assem = assem;
    }
}
