/*
 * Connects one conversation fetch to a suspended coroutine. Whichever of onError or onSuccess runs
 * first updates the component's lastError, logs, and notifies the component, and only then resumes
 * the continuation, so the resumed caller already sees the new lastError. A failure resumes with
 * null rather than an exception. The caller can tell failure from success only through the null
 * result or the component's lastError.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.airemix.impl.chatpage.conversation.component.AIRemixConversationIdComponent;

import kotlin.coroutines.Continuation;

public final class ConversationFetchCallback implements ResponseCallback<Conversation> {
        public final CancellableContinuation2<Conversation> continuation;
        public final String conversationId;
        public final AIRemixConversationIdComponent component;

        public final void onError(SendError sendError) {
            this.component.lastError = sendError;
            ChatLogger2.error("AIRemixConversationIDComponent", StringBuilderUtils.release(StringBuilderUtils.acquire().append("fetchConversation failed from server, convId=").append(this.conversationId).append(", error=").append(sendError)), (Throwable)null);
            this.component.onConversationError(this.conversationId, sendError);
            Continuation resumeTarget = (Continuation)this.continuation;
            // The error goes to the component and the log, not to the coroutine, which just
            // receives null.
            Object result = Result2.constructor_impl((Object)null);
            resumeTarget.resumeWith(result);
        }

        public final void onSuccess(Object response) {
            Conversation conversation = (Conversation)response;
            this.component.lastError = null;
            // The fetched conversation may be null, in which case the log shows null instead of
            // throwing.
            ALog.i("AIRemixConversationIDComponent", StringBuilderUtils.release(StringBuilderUtils.acquire().append("fetchConversation fetched from server, convId=").append(this.conversationId).append(", conversation=").append(conversation != null ? conversation.getConversationId() : null)));
            this.component.onConversationFetched(this.conversationId);
            Continuation resumeTarget = (Continuation)this.continuation;
            Object result = Result2.constructor_impl(conversation);
            resumeTarget.resumeWith(result);
        }
        public ConversationFetchCallback(AIRemixConversationIdComponent aIRemixConversationIdComponent, String str, CancellableContinuation3 cancellableContinuation) {
            this.component = aIRemixConversationIdComponent;
            this.conversationId = str;
            this.continuation = (CancellableContinuation2<Conversation>)cancellableContinuation;
        }
    }
