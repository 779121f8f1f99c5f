/*
 * Marker interface that adds no methods to ApiComponent, only a distinct type.
 */
package app.ui;

public interface TemplateStateContract extends ApiComponent {
}
