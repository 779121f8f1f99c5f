/*
 * Property reference for listMode on MessageRequestListStateV2, passed to _02qU with the owner
 * class, name and getter signature. get casts its argument and returns the field.
 */
package app.ui;

import X._02qU;

public final class ListModeProperty extends _02qU {
    public static final ListModeProperty INSTANCE = new ListModeProperty();

    public ListModeProperty() {
        super(MessageRequestListStateV2.class, "listMode", "getListMode()Lcom/ss/android/ugc/aweme/im/chatlist/impl/feature/messagerequest/ui/model/ListMode;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageRequestListStateV2) obj).listMode;
    }
}
