/*
 * Suspended state of the companion's fetchPovInfo call, which stores each resumed value and
 * re-enters that call.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.pov.api.PovTextApi$Companion", f = "PovTextApi.kt", l = {41}, m = "fetchPovInfo")
public final class FetchPovInfoContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PovTextApi.Companion this$0;

    public FetchPovInfoContinuation(PovTextApi.Companion companion, Continuation<? super FetchPovInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enterMethod("PovTextApi$Companion@485b.fetchPovInfo$1");
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= 0x80000000;
        // Re-enters fetchPovInfo with zeros and nulls in the argument slots and this object as the
        // continuation, so the resumed call depends on the state kept here.
        Object objFetchPovInfo = this.this$0.fetchPovInfo(0, 0, null, null, null, this);
        TraceMachine.exitMethod("PovTextApi$Companion@485b.fetchPovInfo$1");
        return objFetchPovInfo;
    }
}
