/*
 * Marker interface with no members; it only adds a distinct ApiComponent type.
 */
package app.ui;

public interface PanelApiMarkerA
extends ApiComponent {
}
