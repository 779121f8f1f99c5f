/*
 * Marker interface that extends ItemMarker without adding any methods.
 */
package app.ui;

public interface ChatItemMarker extends ItemMarker {}
