/*
 * GenericTypeToken subclass fixed to String, so that type argument stays in the class signature.
 */
package app.ui;

public final class StringResultSlot extends GenericTypeToken<String> {
}
