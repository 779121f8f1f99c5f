/*
 * Empty final class declaring no fields or methods.
 */
package app.ui;

public final class EmptyMarker {
}
