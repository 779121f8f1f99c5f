/*
 * Step that passes a non-empty string through unchanged and rejects an empty one with
 * IllegalArgumentException.
 */
package app.ui;

public final class ExternalPaymentValidator implements Action3 {
    @Override
    public final Object execute(Object input, Continuation continuation) {
        // A null input throws NullPointerException at the length check, and whitespace counts as
        // non-empty.
        String value = (String) input;
        if (value.length() == 0) {
            throw new IllegalArgumentException("external payment request invalid");
        } else {
            return value;
        }
    }

    @Override
    public final String getName() {
        return "validate_check_external_payment";
    }
}
