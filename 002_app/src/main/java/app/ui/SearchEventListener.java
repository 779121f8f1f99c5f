/*
 * Marker interface with no members of its own beyond ApiComponent.
 */
package app.ui;

public interface SearchEventListener extends ApiComponent {
}
