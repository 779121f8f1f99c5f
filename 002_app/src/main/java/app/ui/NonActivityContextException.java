/*
 * IllegalArgumentException with a fixed message rejecting a context that is not an activity.
 */
package app.ui;

public final class NonActivityContextException extends IllegalArgumentException {
    public NonActivityContextException() {
        super("can' not use the  non activity context, please check ");
    }
}
