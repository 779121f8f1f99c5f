/*
 * Marker interface that adds nothing to ApiComponent beyond its type.
 */
package app.ui;

public interface ExtraPanelComponent extends ApiComponent {
}
