/*
 * Property reference that reads the int formErrorHighlightVersion field of an OrderSubmitState2;
 * INSTANCE is the shared copy.
 */
package app.ui;

public final class FormErrorHighlightVersionProperty extends StatePropertyReference {

    public static final FormErrorHighlightVersionProperty INSTANCE = new FormErrorHighlightVersionProperty();

    public FormErrorHighlightVersionProperty() {
        super(OrderSubmitState2.class, "formErrorHighlightVersion", "getFormErrorHighlightVersion()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be an OrderSubmitState2, and the int comes back boxed.
        return ((OrderSubmitState2) receiver).formErrorHighlightVersion;
    }
}
