/*
 * Reads priorityItemList from a MessageRequestListStateV2 for _02qU, which receives the owner
 * class, field name and getter signature. The list itself is returned, not a copy.
 */
package app.ui;

import X._02qU;

public final class PriorityItemListProperty extends _02qU {
    public static final PriorityItemListProperty INSTANCE = new PriorityItemListProperty();

    public PriorityItemListProperty() {
        super(MessageRequestListStateV2.class, "priorityItemList", "getPriorityItemList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageRequestListStateV2) obj).priorityItemList;
    }
}
