/*
 * Singleton reference to the iconAnimation getter of EditToolbarState; get casts the receiver, so
 * a non-EditToolbarState argument throws ClassCastException, and returns the getter's pair event.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;

// Property reference to EditToolbarState.iconAnimation.
public final class IconAnimationProperty extends StatePropertyReference {
    public static final IconAnimationProperty INSTANCE = new IconAnimationProperty();

    @Override
    public Object get(Object receiver) {
        return ((EditToolbarState) receiver).getIconAnimation();
    }

    public IconAnimationProperty() {
        super(EditToolbarState.class, "iconAnimation", "getIconAnimation()Lcom/bytedance/jedi/arch/JediPairEvent;", 0);
    }
}
