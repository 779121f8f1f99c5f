/*
 * Abstract ChatListItem base with no state of its own. Subclasses supply the row's key, page key,
 * sort order, type and copy. They also supply its content: name, preview, chat status, unread
 * state, relation label, priority, event parameters and a nullable Long timestamp.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;

public abstract class ChatListItem4 implements ChatListItem {
    public static final int $stable = 0;

    @Override
    public abstract ChatListItem copyData();

    public abstract ChatStatus getChatStatus();

    public abstract ChatEventParam getEventParam();

    @Override
    public abstract ChatListKey getKey();

    public abstract ChatNameContent getName();

    public abstract NameStartAreaContent getNameStartAreaContent();

    public ChatListItem4() {
    }

    @Override
    public abstract ChatSession getPageKey();

    public abstract ChatPreviewContent getPreviewContent();

    public abstract int getPriority();

    public abstract MatchedFriendStruct getRelationLabel();

    @Override
    public abstract long getSortOrder();

    public abstract Long getTimestamp();

    @Override
    public abstract ChatListType<?> getType();

    public abstract UnreadViewState getUnreadState();
}
