/*
 * Shared getter reference for the controlKeyboardAndFocus slot of PageUiState, created once in the
 * static initializer.
 */
package app.ui;

public final class ControlKeyboardAndFocusProperty extends PropertyGetterReference {
    public static final ControlKeyboardAndFocusProperty INSTANCE;

    static {
        INSTANCE = new ControlKeyboardAndFocusProperty();
    }

    public ControlKeyboardAndFocusProperty() {
        super(PageUiState.class, "controlKeyboardAndFocus", "getControlKeyboardAndFocus()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    /**
     * Returns the SlotValue itself, not the Boolean it carries.
     */
    @Override
    public final Object get(Object receiver) {
        return ((PageUiState)receiver).controlKeyboardAndFocus;
    }
}
