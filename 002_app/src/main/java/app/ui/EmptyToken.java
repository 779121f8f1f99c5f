/*
 * Empty final class declaring nothing: no fields, methods or constructors.
 */
package app.ui;

public final class EmptyToken {
}
