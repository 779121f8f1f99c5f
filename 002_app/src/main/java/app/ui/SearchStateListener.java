/*
 * Marker interface adding no members to ApiComponent.
 */
package app.ui;

public interface SearchStateListener extends ApiComponent {
}
