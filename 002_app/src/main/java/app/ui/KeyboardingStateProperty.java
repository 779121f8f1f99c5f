/*
 * Singleton property reference that reads keyboardingState from a GalleryAssemState; the
 * constructor passes the owner class, the name and the getter signature to StatePropertyRef.
 */
package app.ui;

public final class KeyboardingStateProperty extends StatePropertyRef {
    public static final KeyboardingStateProperty INSTANCE = new KeyboardingStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((GalleryAssemState) obj).keyboardingState;
    }

    public KeyboardingStateProperty() {
        super(GalleryAssemState.class, "keyboardingState", "getKeyboardingState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
