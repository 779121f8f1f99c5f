/*
 * Conversation extra data. It restates the ChatListExtra members and adds pin, recall, risk,
 * masking and category state, plus details of the last message.
 */
package app.ui;

public interface ConversationExtra extends ChatListExtra {
    @Override
    int getViewHolderType();

    @Override
    String getSessionId();

    @Override
    long getConversationUpdatedAt();

    @Override
    int getPriority();

    @Override
    boolean isMute();

    @Override
    boolean isSupportMute();

    @Override
    boolean isCheckEmoji();

    @Override
    int getSessionType();

    boolean isStickyTop();

    boolean getLastMsgRecalled();

    boolean isHighRiskConversation();

    String getLastMessageScene();

    int getLastMessageMsgType();

    boolean getLastMsgSendBySelf();

    long getLastMsgCreatedAt();

    boolean isMediaMsgMasking();

    /**
     * Boxed Integer, so implementers may return null.
     */
    Integer getCategory();

    ChatMessage2 getLastMsg();
}
