/*
 * Lets code read EditToolbarState.getIconColor through a shared property-reference instance; the
 * constructor records the owner class, property name and getter descriptor.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;

// Property reference to EditToolbarState.iconColor.
public final class IconColorProperty extends StatePropertyReference {
    public static final IconColorProperty INSTANCE = new IconColorProperty();

    @Override
    public Object get(Object receiver) {
        return ((EditToolbarState) receiver).getIconColor();
    }

    public IconColorProperty() {
        super(EditToolbarState.class, "iconColor", "getIconColor()Lcom/bytedance/jedi/arch/JediPairEvent;", 0);
    }
}
