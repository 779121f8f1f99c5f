/*
 * Stores one HeldValue as value, cast unchecked to T.
 */
package app.ui;

public final class ValueHolder11<T> { public final T value; public ValueHolder11(HeldValue value) { this.value = (T) value; } }
