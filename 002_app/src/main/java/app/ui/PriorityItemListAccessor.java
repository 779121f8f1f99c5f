/*
 * Property reference reading priorityItemList from MessageRequestListStateV2, with the same owner
 * class, name and getter signature as PriorityItemListProperty.
 */
package app.ui;

import X._02qU;

public final class PriorityItemListAccessor extends _02qU {
    public static final PriorityItemListAccessor INSTANCE = new PriorityItemListAccessor();

    public PriorityItemListAccessor() {
        super(MessageRequestListStateV2.class, "priorityItemList", "getPriorityItemList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageRequestListStateV2) obj).priorityItemList;
    }
}
