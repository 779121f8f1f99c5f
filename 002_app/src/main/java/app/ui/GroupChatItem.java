/*
 * Diff item that reports whether it represents a group chat.
 */
package app.ui;

public interface GroupChatItem extends DiffItem {
   boolean isGroupChat();
}
