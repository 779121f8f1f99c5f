/*
 * Declares no fields or methods; the class has only its implicit constructor.
 */
package app.ui;

public final class PlaceholderHolder19 {
}
