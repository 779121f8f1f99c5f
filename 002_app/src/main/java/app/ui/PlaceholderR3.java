/*
 * Empty final class; it holds no fields and no methods.
 */
package app.ui;

public final class PlaceholderR3 {
}
