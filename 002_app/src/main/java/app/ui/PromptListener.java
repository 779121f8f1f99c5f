/*
 * Marker interface with no members of its own; it only extends ApiComponent.
 */
package app.ui;

public interface PromptListener extends ApiComponent {
}
