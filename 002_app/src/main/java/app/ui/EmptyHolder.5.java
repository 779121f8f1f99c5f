/*
 * Empty final class declaring no fields, methods or constructors at all.
 */
package app.ui;

public final class EmptyHolder {
}
