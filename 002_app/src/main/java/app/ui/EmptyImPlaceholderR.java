/*
 * Declares an empty final class with nothing inside it.
 */
package app.ui;

public final class EmptyImPlaceholderR {
}
