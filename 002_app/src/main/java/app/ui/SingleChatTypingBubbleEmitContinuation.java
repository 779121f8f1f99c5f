/*
 * Continuation that calls AssemEmitter.emit again when resumed, with trace begin and end markers
 * around the call.
 */
package app.ui;

import Y.AssemEmitter;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.im.messagelist.protocols.SingleChatTypingBubbleAssem$onAssemPostCreate$1$invokeSuspend$$inlined$map$1$2",
        f = "SingleChatTypingBubbleAssem.kt",
        l = 223,
        m = "emit"
)
public final class SingleChatTypingBubbleEmitContinuation extends ContinuationImpl {

    public java.lang.Object L$0;
    public int label;
    public final AssemEmitter source;

    public SingleChatTypingBubbleEmitContinuation(AssemEmitter source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public java.lang.Object invokeSuspend(java.lang.Object result) {
        TraceLogger.begin("SingleChatTypingBubbleAssem@471f.onAssemPostCreate$1$invokeSuspend$$inlined$map$1$2$1");
        L$0 = result;
        // Stores the result in L$0 and sets the sign bit of label before calling source.emit with
        // this continuation, so emit can tell a resume from a first call.
        label |= Integer.MIN_VALUE;
        java.lang.Object r = source.emit(null, this);
        TraceLogger.end("SingleChatTypingBubbleAssem@471f.onAssemPostCreate$1$invokeSuspend$$inlined$map$1$2$1");
        return r;
    }
}
