/*
 * Property reference that reads the boolean formFillingComplete field of an OrderSubmitState2;
 * INSTANCE is the shared copy.
 */
package app.ui;

public final class FormFillingCompleteProperty extends StatePropertyReference {

    public static final FormFillingCompleteProperty INSTANCE = new FormFillingCompleteProperty();

    public FormFillingCompleteProperty() {
        super(OrderSubmitState2.class, "formFillingComplete", "getFormFillingComplete()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be an OrderSubmitState2, and the boolean comes back boxed.
        return ((OrderSubmitState2) receiver).formFillingComplete;
    }
}
