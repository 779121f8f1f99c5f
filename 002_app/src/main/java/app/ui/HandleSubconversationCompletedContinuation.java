/*
 * Resume object for MessageManager2.handleSubconversationCompleted, with fields for a
 * conversation, its sub-conversation config and a cache entry. On resume it stores the value,
 * marks resultFlags with Integer.MIN_VALUE and calls the method with null, 0L, 0 and itself. It
 * returns that result unchanged, including a suspended marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationConfig;
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = {2765, 2766}, m = "handleSubconversationCompleted")
public final class HandleSubconversationCompletedContinuation extends ContinuationImpl {
    public ConversationInfo conversation;
    public SubConversationConfig subConfig;
    public ConversationCache4 subConversation;
    public Object state;
    public Object result;
    public int resultFlags;
    public final MessageManager2 handler;

    public HandleSubconversationCompletedContinuation(MessageManager2 b, Continuation<? super HandleSubconversationCompletedContinuation> continuation) {
        super(continuation);
        this.handler = b;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageOperatorHandler@b589.handleSubconversationCompleted$1");
        this.result = value;
        this.resultFlags |= Integer.MIN_VALUE;

        // Neither the conversation nor the subConfig field is passed, so only this object links
        // the call to them.
        Object result = this.handler.handleSubconversationCompleted(null, 0L, 0, this);

        TraceLogger.end("MessageOperatorHandler@b589.handleSubconversationCompleted$1");
        return result;
    }
}
