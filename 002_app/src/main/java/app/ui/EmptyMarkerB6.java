/*
 * Final class with no members, used only as a type marker.
 */
package app.ui;

public final class EmptyMarkerB6 {
}
