/*
 * Reads chatItemList from a MessageRequestListStateV2 argument, registered with _02qU by owner
 * class, name and getter signature.
 */
package app.ui;

import X._02qU;

public final class ChatItemListAccessor extends _02qU {
    public static final ChatItemListAccessor INSTANCE = new ChatItemListAccessor();

    public ChatItemListAccessor() {
        super(MessageRequestListStateV2.class, "chatItemList", "getChatItemList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageRequestListStateV2) obj).chatItemList;
    }
}
