/*
 * An empty final class that declares no fields, constructors or methods.
 */
package app.ui;

public final class SeriesPaymentMarker {
}
