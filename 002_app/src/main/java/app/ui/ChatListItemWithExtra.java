/*
 * Adds a row's display fields and a typed extra, with EXTRA bound to ChatListExtra.
 */
package app.ui;

public interface ChatListItemWithExtra<EXTRA extends ChatListExtra> extends ChatListItem {
    String getName();
    ChatListAvatar getAvatar();
    String getSessionUpdateTime();
    CharSequence getContent();
    UnreadViewState getUnreadViewState();
    EXTRA getExtra();
}
