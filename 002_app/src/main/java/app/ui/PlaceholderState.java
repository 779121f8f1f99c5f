/*
 * Empty class with no fields or behaviour of its own.
 */
package app.ui;

public final class PlaceholderState {
}
