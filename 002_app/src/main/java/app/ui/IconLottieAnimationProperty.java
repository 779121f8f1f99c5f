/*
 * Singleton property reference whose get casts its argument to EditToolbarState and returns
 * getIconLottieAnimation(); the descriptor given to the superclass declares a pair-event return
 * type like its icon siblings.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;

// Property reference to EditToolbarState.iconLottieAnimation.
public final class IconLottieAnimationProperty extends StatePropertyReference {
    public static final IconLottieAnimationProperty INSTANCE = new IconLottieAnimationProperty();

    @Override
    public Object get(Object receiver) {
        return ((EditToolbarState) receiver).getIconLottieAnimation();
    }

    public IconLottieAnimationProperty() {
        super(EditToolbarState.class, "iconLottieAnimation", "getIconLottieAnimation()Lcom/bytedance/jedi/arch/JediPairEvent;", 0);
    }
}
