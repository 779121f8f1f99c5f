/*
 * Declares app.ui.EmptyPlaceholder5, a final class with no fields or methods.
 */
package app.ui;

public final class EmptyPlaceholder5 {
}
