/*
 * Property reference for the listMode field of MessageRequestListStateV2. get casts the argument
 * and returns the field without calling any getter.
 */
package app.ui;

import X._02qU;

public final class ListModeAccessor extends _02qU {
    public static final ListModeAccessor INSTANCE = new ListModeAccessor();

    public ListModeAccessor() {
        super(MessageRequestListStateV2.class, "listMode", "getListMode()Lcom/ss/android/ugc/aweme/im/chatlist/impl/feature/messagerequest/ui/model/ListMode;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageRequestListStateV2) obj).listMode;
    }
}
