/*
 * Declares no members of its own; it only extends ApiComponent.
 */
package app.ui;

public interface AiEffectMarker extends ApiComponent {
}
