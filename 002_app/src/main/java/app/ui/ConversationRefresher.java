/*
 * Lists the per-conversation message operations that RefreshManagerImpl forwards to the refresher
 * it keeps for each conversation id.
 */
package app.ui;

import java.util.List;

public interface ConversationRefresher {
    void appendMessages(List<? extends ConversationMessage> list);

    void cancel();

    void deleteMessages(List<? extends ConversationMessage> list);

    void forceRefresh(List<? extends ConversationMessage> list);

    void updateMessage(ConversationMessage conversationMessage);
}
