/*
 * Property reference that casts its argument to MessageRequestListStateV2 and returns its
 * chatItemList field.
 */
package app.ui;

import X._02qU;

public final class ChatItemListAccessorC extends _02qU {
    public static final ChatItemListAccessorC INSTANCE = new ChatItemListAccessorC();

    public ChatItemListAccessorC() {
        super(MessageRequestListStateV2.class, "chatItemList", "getChatItemList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageRequestListStateV2) obj).chatItemList;
    }
}
