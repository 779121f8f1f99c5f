/*
 * Lets callers read ExtraData2.layoutUIState through a property object: get casts its argument to
 * ExtraData2, and INSTANCE is one shared instance.
 */
package app.ui;

import X._02qU;

public final class LayoutUIStateProperty extends _02qU {
    public static final LayoutUIStateProperty INSTANCE = new LayoutUIStateProperty();

    public LayoutUIStateProperty() {
        super(ExtraData2.class, "layoutUIState", "getLayoutUIState()Lcom/bytedance/android/live/liveinteract/platform/statemanager/LayoutUIState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ExtraData2) obj).layoutUIState;
    }
}
