/*
 * Keeps the suspended state of the emit step inside the map operator of
 * SingleTitleBarCenterAssem.subscribeToCollapseOnTyping. The downstream AssemEmitter is stored in
 * $this_unsafeFlow.
 */
package app.ui;

import Y.AssemEmitter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterAssem$subscribeToCollapseOnTyping$1$invokeSuspend$$inlined$map$1$2", f = "SingleTitleBarCenterAssem.kt", l = {223}, m = "emit")
public final class CollapseOnTypingEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AssemEmitter $this_unsafeFlow;

    public CollapseOnTypingEmitContinuation(AssemEmitter assemEmitter, Continuation continuation) {
        super(continuation);
        this.$this_unsafeFlow = assemEmitter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("SingleTitleBarCenterAssem@32f.subscribeToCollapseOnTyping$1$invokeSuspend$$inlined$map$1$2$1");
        this.result = $result;
        // The sign bit marks this as a resumption, so emit clears it and continues from the saved
        // label rather than starting over.
        this.label |= Integer.MIN_VALUE;
        // Re-entering emit with this continuation resumes the pending emission. Its return value,
        // either a result or the suspension marker, goes straight back to the caller.
        Object emit = this.$this_unsafeFlow.emit(null, this);
        TraceLogger.end("SingleTitleBarCenterAssem@32f.subscribeToCollapseOnTyping$1$invokeSuspend$$inlined$map$1$2$1");
        return emit;
    }
}
