/*
 * Exposes priorityItemList of MessageRequestListStateV2 through _02qU. get reads the field after
 * casting its argument to the state class.
 */
package app.ui;

import X._02qU;

public final class PriorityItemListAccessorZ extends _02qU {
    public static final PriorityItemListAccessorZ INSTANCE = new PriorityItemListAccessorZ();

    public PriorityItemListAccessorZ() {
        super(MessageRequestListStateV2.class, "priorityItemList", "getPriorityItemList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageRequestListStateV2) obj).priorityItemList;
    }
}
