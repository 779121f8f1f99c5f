/*
 * An empty final class with no fields, methods or declared constructor.
 */
package app.ui;

public final class PlaceholderHolder12 {
}
