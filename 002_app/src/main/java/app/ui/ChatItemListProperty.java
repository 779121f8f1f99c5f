/*
 * Property reference for chatItemList of MessageRequestListStateV2. get casts its argument to that
 * state class and returns the list field as it is.
 */
package app.ui;

import X._02qU;

public final class ChatItemListProperty extends _02qU {
    public static final ChatItemListProperty INSTANCE = new ChatItemListProperty();

    public ChatItemListProperty() {
        super(MessageRequestListStateV2.class, "chatItemList", "getChatItemList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageRequestListStateV2) obj).chatItemList;
    }
}
