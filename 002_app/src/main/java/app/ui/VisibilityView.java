/*
 * Declares a single operation that shows or hides the view.
 */
package app.ui;

public interface VisibilityView extends ApiComponent {
    void setVisible(boolean visible);
}
