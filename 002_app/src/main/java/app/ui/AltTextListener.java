/*
 * Listener contract that adds a single dismiss callback to ApiComponent.
 */
package app.ui;

public interface AltTextListener extends ApiComponent {
   void onDismiss();
}
