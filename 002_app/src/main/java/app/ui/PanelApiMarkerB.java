package app.ui;

/**
 * Empty marker interface that gives panels a separate ApiComponent type.
 */
public interface PanelApiMarkerB
extends ApiComponent {
}
