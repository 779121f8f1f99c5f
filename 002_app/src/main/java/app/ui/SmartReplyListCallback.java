/*
 * Adapts the suggestion listener to a waiting coroutine. When suggestions load, the continuation
 * resumes with that list, and the conversation and text arguments are not used.
 */
package app.ui;

import java.util.List;

public final class SmartReplyListCallback implements SmartReplyListener {

    public final Continuation<List<SmartReplySuggestion>> continuation;

    @Override
    public final void onLoaded(ConversationInfo2 conversationInfo, String text, List suggestions) {
        Continuation<List<SmartReplySuggestion>> continuation = this.continuation;
        Result2.constructor_impl(suggestions);
        continuation.resumeWith(suggestions);
    }

    @Override
    public final void onFailed(String error) {
    }

    public SmartReplyListCallback(CancellableContinuation4 cancellableContinuation4) {
        this.continuation = cancellableContinuation4;
    }
}
