/*
 * Exposes a RefreshManagerImpl through a shared singleton. Each method passes its arguments
 * unchanged to the held manager, so the refresher map and the setting checks live only in
 * RefreshManagerImpl.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager;

import java.util.List;

public final class RefreshManagerFacade implements IMessageRefreshManager {
    public static final RefreshManagerFacade INSTANCE = new RefreshManagerFacade();
    /**
     * Each facade owns its own manager, so only callers that go through INSTANCE share refreshers.
     */
    public final RefreshManagerImpl manager = new RefreshManagerImpl();

    @Override // com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager
    public final void forceRefresh(String conversationId, List<? extends ConversationMessage> messages) {
        manager.forceRefresh(conversationId, messages);
    }

    @Override // com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager
    public final void appendMessages(String conversationId, List<? extends ConversationMessage> messages) {
        manager.appendMessages(conversationId, messages);
    }

    @Override // com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager
    public final void cancel(String conversationId) {
        manager.cancel(conversationId);
    }

    @Override // com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager
    public final void deleteMessages(String conversationId, List<? extends ConversationMessage> messages) {
        manager.deleteMessages(conversationId, messages);
    }

    @Override // com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager
    public final void updateMessage(ConversationMessage message) {
        manager.updateMessage(message);
    }
}
