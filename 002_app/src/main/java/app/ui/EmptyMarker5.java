/*
 * Final class with no members, fields or behavior of its own.
 */
package app.ui;

public final class EmptyMarker5 {
}
