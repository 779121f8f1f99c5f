/*
 * Keeps the suspended state of the emit step in the second map operator of
 * GroupChatTypingIndicatorBubbleVM.getStateToCollect. The downstream AssemEmitter is held in
 * $this_unsafeFlow.
 */
package app.ui;

import Y.AssemEmitter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.messagelist.impl.GroupChatTypingIndicatorBubbleVM$getStateToCollect$$inlined$map$2$2", f = "GroupChatTypingIndicatorBubbleVM.kt", l = {223}, m = "emit")
public final class GroupChatBubbleEmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final AssemEmitter $this_unsafeFlow;

    public GroupChatBubbleEmitContinuation2(AssemEmitter assemEmitter, Continuation cont) {
        super(cont);
        this.$this_unsafeFlow = assemEmitter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GroupChatTypingIndicatorBubbleVM@6040.getStateToCollect$$inlined$map$2$2$1");
        this.result = $result;
        // The sign bit marks a resumption, so emit clears it and continues from the saved label
        // instead of starting again.
        this.label |= Integer.MIN_VALUE;
        // Calling emit again with this continuation resumes the pending emission and returns its
        // result or the suspension marker as is.
        Object emit = this.$this_unsafeFlow.emit(null, this);
        TraceLogger.end("GroupChatTypingIndicatorBubbleVM@6040.getStateToCollect$$inlined$map$2$2$1");
        return emit;
    }
}
