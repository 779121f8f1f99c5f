/*
 * Chat send listener that turns the outcome of one invite-card message into a single resumption of
 * a suspended coroutine, with either InviteSendSuccess or InviteSendFailure. A shared
 * AtomicBoolean guards that resumption, so only the first of the sent or failed callbacks can
 * deliver a result. The continuation is also skipped if it is no longer active. Batch, removal and
 * update callbacks do nothing.
 */
package app.ui;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 邀请卡发送回调，发送结果只回传一次。
 */
public final class InviteCardSendCallback implements ChatInputTarget {
    public final AtomicBoolean $completed;
    public final CancellableResumable<InviteSendResult> $continuation;

    public InviteCardSendCallback(CancellableResumableImpl cancellableContinuation, AtomicBoolean atomicBoolean) {
        this.$completed = atomicBoolean;
        this.$continuation = cancellableContinuation;
    }

    @Override
    public final void onMessageSent(ChatConversation conversation, ChatMessage2 chatMessage) {
        // compareAndSet flips the flag even when the continuation is inactive, so a later failure
        // callback still cannot resume it.
        if (this.$completed.compareAndSet(false, true) && this.$continuation.isActive()) {
            CoroutineResumable continuation = this.$continuation;
            InviteSendSuccess inviteSendResult = InviteSendSuccess.INSTANCE;
            ResultCompat.constructor_impl(inviteSendResult);
            continuation.resumeWith(inviteSendResult);
        }
    }

    @Override
    public final void onMessageFailed(ChatConversation conversation, ChatMessage2 chatMessage, SendError sendError) {
        // The failure is logged before the guard is checked, so every failed callback is logged,
        // even after a result was already delivered.
        CanvasLogger canvasLogger = CanvasLogger.INSTANCE;
        String message = StringBuilderPool.release(StringBuilderPool.acquire().append("send failed: ").append(sendError));
        canvasLogger.getClass();
        CanvasLogger.logWarning("SaInviteCardSender", message);
        if (this.$completed.compareAndSet(false, true) && this.$continuation.isActive()) {
            CoroutineResumable continuation = this.$continuation;
            InviteSendFailure inviteSendResult = InviteSendFailure.INSTANCE;
            ResultCompat.constructor_impl(inviteSendResult);
            continuation.resumeWith(inviteSendResult);
        }
    }

    @Override
    public final void onMessagesFailed(ChatConversation conversation, List<ChatMessage2> messages, Map<ChatMessage2, SendError> errors) {
    }

    @Override
    public final void onMessagesSent(ChatConversation conversation, List<? extends ChatMessage2> messages) {
    }

    @Override
    public final void onMessageRemoved(ChatConversation conversation, ChatMessage2 chatMessage) {
    }

    @Override
    public final void onMessageUpdated(ChatConversation conversation, ChatMessage2 chatMessage) {
    }
}
