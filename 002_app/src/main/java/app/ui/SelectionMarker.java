/*
 * Marker type shared by NoneSelection and IndexSelection selection states.
 */
package app.ui;

public interface SelectionMarker {
}
