package app.ui;

/**
 * Memberless ApiComponent subtype that serves only as a distinct marker.
 */
public interface PanelApiMarkerC
extends ApiComponent {
}
