/*
 * Property reference that returns the priorityItemList field of a MessageRequestListStateV2, cast
 * from the untyped argument of get.
 */
package app.ui;

import X._02qU;

public final class PriorityItemListAccessorY extends _02qU {
    public static final PriorityItemListAccessorY INSTANCE = new PriorityItemListAccessorY();

    public PriorityItemListAccessorY() {
        super(MessageRequestListStateV2.class, "priorityItemList", "getPriorityItemList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageRequestListStateV2) obj).priorityItemList;
    }
}
