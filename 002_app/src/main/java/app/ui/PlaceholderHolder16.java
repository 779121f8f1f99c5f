/*
 * Empty final class with no fields, no methods and no state.
 */
package app.ui;

public final class PlaceholderHolder16 {
}
