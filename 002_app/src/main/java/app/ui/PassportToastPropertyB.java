/*
 * Singleton accessor for the passportToast field: get casts its receiver to OrderSubmitState and
 * returns that field's value.
 */
package app.ui;

/** Kotlin property reference holder for passportToast. */
public final class PassportToastPropertyB extends StatePropertyRef {
    public static final PassportToastPropertyB INSTANCE = new PassportToastPropertyB();

    @Override
    public final Object get(Object receiver) {
        return ((OrderSubmitState) receiver).passportToast;
    }

    /**
     * Same owner, name and Object-returning descriptor as the other passportToast references, so
     * all of them read one field.
     */
    public PassportToastPropertyB() {
        super(OrderSubmitState.class, "passportToast", "getPassportToast()Ljava/lang/Object;", 0);
    }
}
