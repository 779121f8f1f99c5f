/*
 * A property-reference singleton that reads the isPayProcessing flag from a PayState, carrying the
 * property's name and getter signature for reflective use.
 */
package app.ui;

public final class PayProcessingProperty extends PropertyGetter {

    public static final PayProcessingProperty INSTANCE = new PayProcessingProperty();

    @Override
    public Object get(Object obj) {
        return ((PayState) obj).isPayProcessing;
    }

    public PayProcessingProperty() {
        super(PayState.class, "isPayProcessing", "isPayProcessing()Z", 0);
    }
}
