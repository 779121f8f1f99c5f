/*
 * Reads OrderSubmitState.passportToast through a singleton property reference, returning the field
 * as an untyped Object after casting the receiver.
 */
package app.ui;

/** Kotlin property reference holder for passportToast. */
public final class PassportToastPropertyA extends StatePropertyRef {
    public static final PassportToastPropertyA INSTANCE = new PassportToastPropertyA();

    @Override
    public final Object get(Object receiver) {
        return ((OrderSubmitState) receiver).passportToast;
    }

    /**
     * The descriptor gives the getter an Object return type, so callers receive the value without
     * a narrower type.
     */
    public PassportToastPropertyA() {
        super(OrderSubmitState.class, "passportToast", "getPassportToast()Ljava/lang/Object;", 0);
    }
}
