/*
 * Resume object for MessageManager2.tryInitSubConversation, with one BotOnBoardingHandler field.
 * On resume it saves the value in result, sets the sign bit of resultFlags and calls the method
 * with null and itself inside a TraceLogger span, returning its result directly.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = {248, 252, 295}, m = "tryInitSubConversation")
public final class TryInitSubConversationContinuation extends ContinuationImpl {
    public BotOnBoardingHandler conversation;
    public Object result;
    public int resultFlags;
    public final MessageManager2 handler;

    public TryInitSubConversationContinuation(MessageManager2 b, Continuation<? super TryInitSubConversationContinuation> continuation) {
        super(continuation);
        this.handler = b;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageOperatorHandler@b589.tryInitSubConversation$1");
        this.result = value;
        this.resultFlags |= Integer.MIN_VALUE;

        // The null argument is not the conversation field.
        Object result = this.handler.tryInitSubConversation(null, this);
        TraceLogger.end("MessageOperatorHandler@b589.tryInitSubConversation$1");

        return result;
    }
}
