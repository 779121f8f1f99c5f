/*
 * Holds the suspended state of CanvasSendHandler.ensureConversation: the pending result, a label
 * and a saved SendContext. On each resume it stores the incoming result and marks the label. It
 * then calls ensureConversation again with this object, passing null for the other argument.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.composer.send.CanvasSendHandler", f = "CanvasSendHandler.kt", l = {275, 280}, m = "ensureConversation")
public final class EnsureConversationContinuation extends ContinuationImpl {

    public SendContext conversation;
    public Object result;
    public int label;
    public final CanvasSendHandler owner;

    public EnsureConversationContinuation(CanvasSendHandler owner, Continuation<? super EnsureConversationContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The begin and end trace calls bracket the whole re-entry under one tag.
        TraceLogger.begin("CanvasSendHandler@f86d.ensureConversation$1");
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object objEnsureConversation = owner.ensureConversation(null, this);
        TraceLogger.end("CanvasSendHandler@f86d.ensureConversation$1");
        return objEnsureConversation;
    }
}
