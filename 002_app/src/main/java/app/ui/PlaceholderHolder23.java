/*
 * An empty final class with no members beyond the implicit constructor.
 */
package app.ui;

public final class PlaceholderHolder23 {
}
