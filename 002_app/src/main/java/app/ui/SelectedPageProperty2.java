/*
 * Property reference for selectedPage on MessageRequestListStateV2. get reads the field directly,
 * so an argument of any other type throws ClassCastException at the cast.
 */
package app.ui;

import X._02qU;

public final class SelectedPageProperty2 extends _02qU {
    public static final SelectedPageProperty2 INSTANCE = new SelectedPageProperty2();

    public SelectedPageProperty2() {
        super(MessageRequestListStateV2.class, "selectedPage", "getSelectedPage()Lcom/ss/android/ugc/aweme/im/chatlist/impl/feature/messagerequest/model/MessageRequestPageKey;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageRequestListStateV2) obj).selectedPage;
    }
}
