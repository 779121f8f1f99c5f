/*
 * Lets a caller read the chat state and push a new message list.
 */
package app.ui;

import java.util.List;

public interface ChatStateCallback {
    ChatState getState();

    void updateList(List<? extends ChatMessage2> messages);
}
