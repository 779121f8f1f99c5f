/*
 * Empty final class with no fields, methods or declared constructor.
 */
package app.ui;

public final class SeriesPlaceholderA {
}
