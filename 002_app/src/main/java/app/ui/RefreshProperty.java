/*
 * Singleton reference to EditToolbarState's refresh getter, whose descriptor declares a unit event
 * rather than a pair event; get casts the receiver and returns it.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;

// Property reference to EditToolbarState.refresh.
public final class RefreshProperty extends StatePropertyReference {
    public static final RefreshProperty INSTANCE = new RefreshProperty();

    @Override
    public Object get(Object receiver) {
        return ((EditToolbarState) receiver).getRefresh();
    }

    public RefreshProperty() {
        super(EditToolbarState.class, "refresh", "getRefresh()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }
}
