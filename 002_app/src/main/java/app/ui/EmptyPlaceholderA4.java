/*
 * Holds no fields or methods; only the type itself is available.
 */
package app.ui;

public final class EmptyPlaceholderA4 {
}
