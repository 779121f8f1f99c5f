/*
 * Exposes EditToolbarState.getMakeItemVisibleOnCollapsed through a shared property reference; the
 * constructor hands the superclass the owner class, property name, getter descriptor and 0, and
 * get casts its receiver first.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;

// Property reference to EditToolbarState.makeItemVisibleOnCollapsed.
public final class MakeItemVisibleOnCollapsedProperty extends StatePropertyReference {
    public static final MakeItemVisibleOnCollapsedProperty INSTANCE = new MakeItemVisibleOnCollapsedProperty();

    @Override
    public Object get(Object receiver) {
        return ((EditToolbarState) receiver).getMakeItemVisibleOnCollapsed();
    }

    public MakeItemVisibleOnCollapsedProperty() {
        super(EditToolbarState.class, "makeItemVisibleOnCollapsed", "getMakeItemVisibleOnCollapsed()Lcom/bytedance/jedi/arch/JediPairEvent;", 0);
    }
}
