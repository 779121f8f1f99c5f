/*
 * Shared reference to EditToolbarState's iconRes property; get casts the receiver, throwing
 * ClassCastException for other types, and returns the getter's result as an Object.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;

// Property reference to EditToolbarState.iconRes.
public final class IconResProperty extends StatePropertyReference {
    public static final IconResProperty INSTANCE = new IconResProperty();

    @Override
    public Object get(Object receiver) {
        return ((EditToolbarState) receiver).getIconRes();
    }

    public IconResProperty() {
        super(EditToolbarState.class, "iconRes", "getIconRes()Lcom/bytedance/jedi/arch/JediPairEvent;", 0);
    }
}
