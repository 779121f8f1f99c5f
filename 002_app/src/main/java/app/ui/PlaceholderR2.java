/*
 * Final class with no members at all, only the default constructor.
 */
package app.ui;

public final class PlaceholderR2 {
}
