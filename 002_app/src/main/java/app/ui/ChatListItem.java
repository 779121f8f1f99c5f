/*
 * Serializable row contract; copyData produces a copy of the row.
 */
package app.ui;

import java.io.Serializable;

public interface ChatListItem extends Serializable {
    ChatListKey getKey();

    long getSortOrder();

    ChatSession getPageKey();

    ChatListType<?> getType();

    ChatListItem copyData();
}
