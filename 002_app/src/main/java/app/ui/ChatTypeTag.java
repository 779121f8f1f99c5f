/*
 * Conversation row tag, implemented by the single, group and bot chat tags.
 */
package app.ui;

public interface ChatTypeTag extends ChatListType<Conversation> {
    @Override
    String getTag();
}
