/*
 * Provides one shared getter reference for the cancelDismissKeyboardWhenTouchOutsideEvent field of
 * PageUiState, created once in the static initializer.
 */
package app.ui;

public final class CancelDismissKeyboardProperty extends PropertyGetterReference {
    public static final CancelDismissKeyboardProperty INSTANCE;

    static {
        INSTANCE = new CancelDismissKeyboardProperty();
    }

    public CancelDismissKeyboardProperty() {
        super(PageUiState.class, "cancelDismissKeyboardWhenTouchOutsideEvent", "getCancelDismissKeyboardWhenTouchOutsideEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    /**
     * Reads the field directly; a receiver that is not a PageUiState throws ClassCastException.
     */
    @Override
    public final Object get(Object receiver) {
        return ((PageUiState)receiver).cancelDismissKeyboardWhenTouchOutsideEvent;
    }
}
