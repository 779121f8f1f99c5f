/*
 * Provides get access to passportToast on an OrderSubmitState receiver; a receiver of another type
 * makes the cast throw.
 */
package app.ui;

/** Kotlin property reference holder for passportToast. */
public final class PassportToastPropertyC extends StatePropertyRef {
    public static final PassportToastPropertyC INSTANCE = new PassportToastPropertyC();

    @Override
    public final Object get(Object receiver) {
        return ((OrderSubmitState) receiver).passportToast;
    }

    /**
     * Passes the owner class, the property name, a getter descriptor returning Object, and 0 to
     * StatePropertyRef.
     */
    public PassportToastPropertyC() {
        super(OrderSubmitState.class, "passportToast", "getPassportToast()Ljava/lang/Object;", 0);
    }
}
