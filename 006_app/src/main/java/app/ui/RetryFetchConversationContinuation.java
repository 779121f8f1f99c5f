/*
 * Holds the state of the conversation component's retry-fetch call while it is suspended. It keeps
 * an owner object and three ints: flags, a retry index and a retry maximum. With these, the retry
 * can continue from the same attempt after resuming. invokeSuspend stores the resumed value and
 * calls the retry method again with this object.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.chatpage.conversation.component.AIChatEditorConversationComponent", f = "AIChatEditorConversationComponent.kt", l = {674, 676}, m = "retryFetchConversationAfterNoSession")
public final class RetryFetchConversationContinuation extends ContinuationImpl {
    public Object savedOwner;
    public int savedFlags;
    // Stored as primitive ints so that the attempt position and its limit are the same after a
    // suspension as before it.
    public int savedRetryIndex;
    public int savedMaxRetries;
    public Object result;
    public int resumeLabel;
    public final AIChatEditorConversationComponent component;

    public RetryFetchConversationContinuation(AIChatEditorConversationComponent component, kotlin.coroutines.Continuation<? super RetryFetchConversationContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("AIChatEditorConversationComponent@e69.retryFetchConversationAfterNoSession$1");
        this.result = $result;
        // sign bit marks this continuation as being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        // The null argument is not used on resume; the owner comes from savedOwner. The exit trace
        // is skipped if the call throws.
        Object obj = this.component.retryFetchConversationAfterNoSession(null, this);
        TraceLogger.exit("AIChatEditorConversationComponent@e69.retryFetchConversationAfterNoSession$1");
        return obj;
    }
}
