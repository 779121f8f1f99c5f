/*
 * Chat list type over Conversation items that also exposes a string tag.
 */
package app.ui;

public interface ChatListItem6 extends ChatListType<Conversation> {

    String getTag();
}
