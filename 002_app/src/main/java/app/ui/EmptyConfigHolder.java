/*
 * Has no fields or methods, so instances differ only by identity.
 */
package app.ui;

public final class EmptyConfigHolder {
}
