/*
 * Marker interface: an ApiComponent that adds no members of its own.
 */
package app.ui;

public interface AigcSlotMarker extends ApiComponent {
}
