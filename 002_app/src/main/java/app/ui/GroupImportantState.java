/*
 * Immutable pairing of an important flag with a message list, cached per conversation.
 */
package app.ui;

import java.util.List;

public final class GroupImportantState {
    public final boolean important;
    public final List<ChatMessage2> messages;

    public GroupImportantState() {
        this(3);
    }

    /**
     * Bit 1 sets important, and bit 2 picks an empty list over null. So 3 gives important with an
     * empty list, and 2 gives not important with an empty list.
     */
    public GroupImportantState(int mask) {
        this((mask & 1) != 0, (mask & 2) != 0 ? EmptyList.INSTANCE : null);
    }

    public GroupImportantState(boolean important, List<? extends ChatMessage2> messages) {
        this.important = important;
        this.messages = (List<ChatMessage2>) messages;
    }
}
