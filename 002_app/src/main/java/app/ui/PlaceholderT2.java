/*
 * Empty final type that declares nothing beyond its name.
 */
package app.ui;

public final class PlaceholderT2 {
}
