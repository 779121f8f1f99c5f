/*
 * Empty final class that declares no fields, methods or state.
 */
package app.ui;

public final class PlaceholderE3 {
}
