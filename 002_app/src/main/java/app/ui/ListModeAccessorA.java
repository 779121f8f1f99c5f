/*
 * Property reference for listMode on MessageRequestListStateV2, built from the owner class, name
 * and getter signature. get reads the field directly.
 */
package app.ui;

import X._02qU;

public final class ListModeAccessorA extends _02qU {
    public static final ListModeAccessorA INSTANCE = new ListModeAccessorA();

    public ListModeAccessorA() {
        super(MessageRequestListStateV2.class, "listMode", "getListMode()Lcom/ss/android/ugc/aweme/im/chatlist/impl/feature/messagerequest/ui/model/ListMode;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageRequestListStateV2) obj).listMode;
    }
}
