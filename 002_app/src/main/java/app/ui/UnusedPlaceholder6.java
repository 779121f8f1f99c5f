/*
 * Declares an empty final class with no fields or methods in its body.
 */
package app.ui;

public final class UnusedPlaceholder6 {
}
