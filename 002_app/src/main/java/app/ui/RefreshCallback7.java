/*
 * Handles the result of one ConversationMessageRefresher request, stamped with the generation that
 * was current when the request was made. On success it commits the prepared cache and buffer
 * contents, adds visible messages to the pager, clears the refreshing flag and may signal another
 * round. On error it only marks the messages as failed and clears the flag. A stale generation
 * changes no shared state, not even the refreshing flag.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class RefreshCallback7 implements ResponseCallback {
    public final int generation;
    public final ConversationMessageRefresher refresher;
    public final List<ConversationMessage> refreshedMessages;
    public final List<ConversationMessage> cachedMessages;
    public final List<ConversationMessage> bufferedMessages;

    public RefreshCallback7(int generation, ConversationMessageRefresher refresher,
            List<? extends ConversationMessage> refreshedMessages, List<? extends ConversationMessage> cachedMessages,
            List<? extends ConversationMessage> bufferedMessages) {
        this.generation = generation;
        this.refresher = refresher;
        this.refreshedMessages = (List<ConversationMessage>) refreshedMessages;
        this.cachedMessages = (List<ConversationMessage>) cachedMessages;
        this.bufferedMessages = (List<ConversationMessage>) bufferedMessages;
    }

    @Override
    public final void onSuccess(Object result) {
        List it = (List) result;
        // A newer refresh has started in the meantime, so this result is stale
        if (this.generation != this.refresher.currentGeneration.get()) {
            return;
        }
        // The cache and buffer snapshots captured at request time are committed only now, after
        // the generation check.
        ConversationMessageRefresher.markRefreshResult(this.refreshedMessages, true);
        this.refresher.messageCache.setMessages(this.cachedMessages);
        this.refresher.buffer.setMessages(this.bufferedMessages);
        ArrayList visibleMessages = new ArrayList<>();
        for (Object item : it) {
            ConversationMessage message = (ConversationMessage) item;
            // Messages that MessageFilter rejects are dropped, and when none pass, the pager is
            // not called at all.
            if (MessageFilter.isVisible(message)) {
                visibleMessages.add(item);
            }
        }
        if (!visibleMessages.isEmpty()) {
            this.refresher.getPager().addMessages(visibleMessages);
        }
        this.refresher.refreshing.set(false);
        MessageRefreshBuffer buffer = this.refresher.buffer;
        boolean z;
        // The pending list is read while holding the buffer's own monitor.
        synchronized (buffer) {
            z = buffer.pending.isEmpty();
        }
        // Stops only when nothing is pending and both the cache and the pager report more; every
        // other case emits 1 on refreshSignal. For example, one pending message gives a signal
        // even when both report more.
        if (z && this.refresher.messageCache.hasMore() && this.refresher.getPager().hasMore()) {
            return;
        }
        this.refresher.refreshSignal.onNext(1);
    }

    @Override
    public final void onError(SendError error) {
        if (this.generation != this.refresher.currentGeneration.get()) {
            return;
        }
        ConversationMessageRefresher.markRefreshResult(this.refreshedMessages, false);
        this.refresher.refreshing.set(false);
    }
}
