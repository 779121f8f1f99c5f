/*
 * Keeps one ConversationRefresher per conversation id, creates each on first use and routes
 * message operations to it. forceRefresh and updateMessage first flag the messages and dispatch a
 * chat event, then hand them to the refresher. cancel and deleteMessages do nothing unless the
 * refresh setting is on. cancel also drops the refresher, so the next call for that id starts a
 * new one.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.setting.IMTemplateConfigurationSetting;
import com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class RefreshManagerImpl implements IMessageRefreshManager {
    public final ConcurrentHashMap<String, ConversationRefresher> refreshers = new ConcurrentHashMap<>();

    /**
     * Works without locking. When two threads miss at once, both build a refresher, putIfAbsent
     * keeps the first, and the other thread gets the stored one, so callers share a single
     * refresher per id.
     */
    public final ConversationRefresher getRefresher(String conversationId) {
        ConversationRefresher conversationRefresher = this.refreshers.get(conversationId);
        if (conversationRefresher != null) {
            return conversationRefresher;
        }
        ConversationRefresher newRefresher = new ConversationMessageRefresher(conversationId);
        ConversationRefresher existingRefresher = this.refreshers.putIfAbsent(conversationId, newRefresher);
        return existingRefresher != null ? existingRefresher : newRefresher;
    }

    @Override // com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager
    public final void forceRefresh(String conversationId, List<? extends ConversationMessage> messages) {
        for (ConversationMessage message : messages) {
            // Every message is flagged before the event is dispatched. An empty list still
            // dispatches the event and reaches the refresher.
            ExtensionMapper.setFlag(message, true);
        }

        List<? extends ConversationMessage> anyMessages = messages;
        ChatMessageEvent2 event = new ChatMessageEvent2("force refresh message");
        MessageDismissHelper.dispatch(event, anyMessages);

        getRefresher(conversationId).forceRefresh(messages);
    }

    @Override // com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager
    public final void appendMessages(String conversationId, List<? extends ConversationMessage> messages) {
        // Unlike cancel and deleteMessages, this is not gated by the refresh setting.
        getRefresher(conversationId).appendMessages(messages);
    }

    @Override // com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager
    public final void cancel(String conversationId) {
        if (!IMTemplateConfigurationSetting.CONFIG.isRefreshEnabled) {
            return;
        }
        // The entry is removed before cancel runs, so a concurrent call may already create a fresh
        // refresher for this id.
        ConversationRefresher refresher = this.refreshers.remove(conversationId);
        if (refresher != null) {
            refresher.cancel();
        }
    }

    @Override // com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager
    public final void deleteMessages(String conversationId, List<? extends ConversationMessage> messages) {
        if (!IMTemplateConfigurationSetting.CONFIG.isRefreshEnabled) {
            return;
        }
        getRefresher(conversationId).deleteMessages(messages);
    }

    @Override // com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager
    public final void updateMessage(ConversationMessage message) {
        // The refresher for the message's own conversation id is fetched, and created if needed,
        // before the message is flagged.
        ConversationRefresher refresher = getRefresher(message.getConversationId());
        ExtensionMapper.setFlag(message, true);

        List<ConversationMessage> msgCollection = Collections.singletonList(message);
        ChatMessageEvent2 event = new ChatMessageEvent2("update message via force refresh");
        MessageDismissHelper.dispatch(event, msgCollection);

        refresher.updateMessage(message);
    }
}
