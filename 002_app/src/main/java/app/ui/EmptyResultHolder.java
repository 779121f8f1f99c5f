/*
 * Empty final class, declaring no fields, constructors or methods.
 */
package app.ui;

public final class EmptyResultHolder {
}
