/*
 * Contract for a component that can be shown or hidden.
 */
package app.ui;

public interface VisibilityControl extends ApiComponent {
    void hide();

    void show();
}
